/*
 * Singleton property reference to MentionState.mentionQueryEvent. get casts its argument to
 * MentionState, so other types throw ClassCastException.
 */
package app.ui;

public final class MentionQueryEventProperty extends StatePropertyReference {
    public static final MentionQueryEventProperty INSTANCE = new MentionQueryEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).mentionQueryEvent;
    }

    public MentionQueryEventProperty() {
        super(MentionState.class, "mentionQueryEvent", "getMentionQueryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
