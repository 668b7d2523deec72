/*
 * Property reference reading CommentEvent2's int keyboardHeight field, boxed as an Integer, under
 * the same name and getter signature as the other keyboard-height accessors.
 */
package app.ui;

public final class KeyboardHeightPropertyAlt extends PropertyAccessor {
    public static final KeyboardHeightPropertyAlt INSTANCE = new KeyboardHeightPropertyAlt();

    public KeyboardHeightPropertyAlt() {
        super(CommentEvent2.class, "keyboardHeight", "getKeyboardHeight()I", 0);
    }
    @Override
    public final Object get(Object receiver) {
        return ((CommentEvent2) receiver).keyboardHeight;
    }
}
