/*
 * Singleton property reference to the enableMentionState AssemEvent of a CommentKeyboardState.
 */
package app.ui;

public final class EnableMentionProperty extends PropertyReference3 {
    public static final EnableMentionProperty INSTANCE = new EnableMentionProperty();

    public EnableMentionProperty() {
        super(CommentKeyboardState.class, "enableMentionState", "getEnableMentionState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field value straight after the cast.
        return ((CommentKeyboardState) obj).enableMentionState;
    }
}
