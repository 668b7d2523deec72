/*
 * Singleton property reference to CommentKeyboardState.isInputtingContent; the descriptor marks a
 * boolean getter.
 */
package app.ui;

public final class IsInputtingContentProperty extends PropertyReference3 {
    public static final IsInputtingContentProperty INSTANCE = new IsInputtingContentProperty();

    public IsInputtingContentProperty() {
        super(CommentKeyboardState.class, "isInputtingContent", "isInputtingContent()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((CommentKeyboardState) obj).isInputtingContent;
    }
}
