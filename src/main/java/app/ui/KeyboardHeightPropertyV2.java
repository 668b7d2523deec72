/*
 * Property reference reading CommentEvent2's int keyboardHeight field and returning it boxed, in
 * the same way as the other keyboard-height property classes.
 */
package app.ui;

public final class KeyboardHeightPropertyV2 extends PropertyAccessor {
    public static final KeyboardHeightPropertyV2 INSTANCE = new KeyboardHeightPropertyV2();

    public KeyboardHeightPropertyV2() {
        super(CommentEvent2.class, "keyboardHeight", "getKeyboardHeight()I", 0);
    }
    @Override
    public final Object get(Object receiver) {
        return ((CommentEvent2) receiver).keyboardHeight;
    }
}
