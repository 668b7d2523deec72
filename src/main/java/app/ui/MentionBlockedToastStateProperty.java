/*
 * Singleton property reference to MentionState.mentionBlockedToastState. get casts its argument to
 * MentionState, so other state types throw ClassCastException.
 */
package app.ui;

public final class MentionBlockedToastStateProperty extends StatePropertyReference {
    public static final MentionBlockedToastStateProperty INSTANCE = new MentionBlockedToastStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).mentionBlockedToastState;
    }

    public MentionBlockedToastStateProperty() {
        super(MentionState.class, "mentionBlockedToastState", "getMentionBlockedToastState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
