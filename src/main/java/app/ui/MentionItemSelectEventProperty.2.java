/*
 * Singleton property reference to MentionState.mentionItemSelectEvent. get casts its argument to
 * MentionState, so other state types throw ClassCastException.
 */
package app.ui;

public final class MentionItemSelectEventProperty extends StatePropertyReference {
    public static final MentionItemSelectEventProperty INSTANCE = new MentionItemSelectEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((MentionState) obj).mentionItemSelectEvent;
    }

    public MentionItemSelectEventProperty() {
        super(MentionState.class, "mentionItemSelectEvent", "getMentionItemSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
