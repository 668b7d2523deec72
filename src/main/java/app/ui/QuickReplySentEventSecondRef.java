/*
 * Second singleton reference to QuickReplyViewState's quickReplySentEvent; get casts the receiver
 * to QuickReplyViewState and reads the field with no null check or copy.
 */
package app.ui;

public final class QuickReplySentEventSecondRef extends PropertyReference3 {
    public static final QuickReplySentEventSecondRef instance = new QuickReplySentEventSecondRef();

    public QuickReplySentEventSecondRef() {
        super(QuickReplyViewState.class, "quickReplySentEvent", "getQuickReplySentEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickReplyViewState) obj).quickReplySentEvent;
    }
}
