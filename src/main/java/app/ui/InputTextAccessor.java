/*
 * Read-only property reference whose get returns getInputText from an InputStates receiver.
 */
package app.ui;

public final class InputTextAccessor extends PropertyReference {
  public InputTextAccessor() {
    super(InputStates.class, "inputText", "getInputText()Ljava/lang/String;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((InputStates) receiver).getInputText();
  }
  public static final InputTextAccessor INSTANCE = new InputTextAccessor();
}
