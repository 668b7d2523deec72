/*
 * Property reference that reads the int keyboardHeight field from a CommentEvent2 receiver and
 * returns it boxed as an Integer.
 */
package app.ui;

public final class KeyboardHeightProperty extends PropertyAccessor {
    public static final KeyboardHeightProperty INSTANCE = new KeyboardHeightProperty();

    public KeyboardHeightProperty() {
        super(CommentEvent2.class, "keyboardHeight", "getKeyboardHeight()I", 0);
    }
    @Override
    public final Object get(Object receiver) {
        return ((CommentEvent2) receiver).keyboardHeight;
    }
}
