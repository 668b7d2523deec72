/*
 * Property reference naming the mentionItemSelectEvent field of CircleState; get casts its
 * argument to CircleState and returns that field.
 */
package app.ui;

public final class MentionItemSelectEventProperty extends StatePropertyRef {
    public static final MentionItemSelectEventProperty INSTANCE = new MentionItemSelectEventProperty();

    public MentionItemSelectEventProperty() {
        super(CircleState.class, "mentionItemSelectEvent", "getMentionItemSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircleState) obj).mentionItemSelectEvent;
    }
}
