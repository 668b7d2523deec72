/*
 * Property reference for inputText: get casts the receiver to InputStates and calls getInputText.
 */
package app.ui;

public final class InputTextProperty extends PropertyReference {
  public InputTextProperty() {
    super(InputStates.class, "inputText", "getInputText()Ljava/lang/String;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((InputStates) receiver).getInputText();
  }
  public static final InputTextProperty INSTANCE = new InputTextProperty();
}
