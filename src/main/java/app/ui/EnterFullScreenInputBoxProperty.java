/*
 * Read-only property reference to KeyboardState's enterFullScreenInputBox field, shared as one
 * singleton. Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class EnterFullScreenInputBoxProperty extends PropertyReference {
    public static final EnterFullScreenInputBoxProperty INSTANCE = new EnterFullScreenInputBoxProperty();

    public EnterFullScreenInputBoxProperty() {
        super(KeyboardState.class, "enterFullScreenInputBox", "getEnterFullScreenInputBox()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((KeyboardState) receiver).enterFullScreenInputBox;
    }
}
