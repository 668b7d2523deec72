/*
 * Property reference reading CommentEvent2's boolean isInputtingContent field, boxed as a Boolean.
 * A receiver of another type throws ClassCastException.
 */
package app.ui;

public final class InputtingContentProperty extends PropertyAccessor {
    public static final InputtingContentProperty INSTANCE = new InputtingContentProperty();

    public InputtingContentProperty() {
        super(CommentEvent2.class, "isInputtingContent", "isInputtingContent()Z", 0);
    }
    @Override
    public final Object get(Object receiver) {
        return ((CommentEvent2) receiver).isInputtingContent;
    }
}
