/*
 * Singleton property reference to CommentKeyboardState.enableMentionState, typed AssemEvent by its
 * descriptor.
 */
package app.ui;

public final class EnableMentionAltProperty extends PropertyReference3 {
    public static final EnableMentionAltProperty INSTANCE = new EnableMentionAltProperty();

    public EnableMentionAltProperty() {
        super(CommentKeyboardState.class, "enableMentionState", "getEnableMentionState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field itself, not the getter the descriptor names.
        return ((CommentKeyboardState) obj).enableMentionState;
    }
}
