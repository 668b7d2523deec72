/*
 * Read-only property reference to KeyboardState's enterFullScreenInputBox field, identical to the
 * other variants apart from its own singleton. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class EnterFullScreenInputBoxPropertyF extends PropertyReference {
    public static final EnterFullScreenInputBoxPropertyF INSTANCE = new EnterFullScreenInputBoxPropertyF();

    public EnterFullScreenInputBoxPropertyF() {
        super(KeyboardState.class, "enterFullScreenInputBox", "getEnterFullScreenInputBox()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).enterFullScreenInputBox;
    }
}
