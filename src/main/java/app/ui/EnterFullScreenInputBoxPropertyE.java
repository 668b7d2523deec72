/*
 * Read-only property reference to KeyboardState's enterFullScreenInputBox field, identical to the
 * other variants apart from its own singleton. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class EnterFullScreenInputBoxPropertyE extends PropertyReference {
    public static final EnterFullScreenInputBoxPropertyE INSTANCE = new EnterFullScreenInputBoxPropertyE();

    public EnterFullScreenInputBoxPropertyE() {
        super(KeyboardState.class, "enterFullScreenInputBox", "getEnterFullScreenInputBox()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).enterFullScreenInputBox;
    }
}
