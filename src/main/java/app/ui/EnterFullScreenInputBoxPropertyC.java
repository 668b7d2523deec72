/*
 * Read-only property reference to KeyboardState's enterFullScreenInputBox field, identical to the
 * other variants apart from its own singleton. A receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class EnterFullScreenInputBoxPropertyC extends PropertyReference {
    public static final EnterFullScreenInputBoxPropertyC INSTANCE = new EnterFullScreenInputBoxPropertyC();

    public EnterFullScreenInputBoxPropertyC() {
        super(KeyboardState.class, "enterFullScreenInputBox", "getEnterFullScreenInputBox()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((KeyboardState) receiver).enterFullScreenInputBox;
    }
}
