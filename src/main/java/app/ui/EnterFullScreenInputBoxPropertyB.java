/*
 * Read-only property reference to KeyboardState's enterFullScreenInputBox field, identical to the
 * other variants apart from its own singleton. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class EnterFullScreenInputBoxPropertyB extends PropertyReference {
    public static final EnterFullScreenInputBoxPropertyB INSTANCE = new EnterFullScreenInputBoxPropertyB();

    public EnterFullScreenInputBoxPropertyB() {
        super(KeyboardState.class, "enterFullScreenInputBox", "getEnterFullScreenInputBox()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).enterFullScreenInputBox;
    }
}
