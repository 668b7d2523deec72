/*
 * Property reference for inputMode: get casts the receiver to InputStates and returns the result
 * of its getInputMode call.
 */
package app.ui;

public final class InputModeProperty extends PropertyReference {
  public InputModeProperty() {
    super(InputStates.class, "inputMode", "getInputMode()Lcom/ss/android/ugc/tools/chat/input/scene/InputMode;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((InputStates) receiver).getInputMode();
  }
  public static final InputModeProperty INSTANCE = new InputModeProperty();
}
