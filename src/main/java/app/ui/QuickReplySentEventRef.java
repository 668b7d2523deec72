/*
 * Singleton property reference naming QuickReplyViewState's quickReplySentEvent; get casts its
 * argument to QuickReplyViewState and returns that field directly, throwing on other types.
 */
package app.ui;

public final class QuickReplySentEventRef extends PropertyReference3 {
    public static final QuickReplySentEventRef instance = new QuickReplySentEventRef();

    public QuickReplySentEventRef() {
        super(QuickReplyViewState.class, "quickReplySentEvent", "getQuickReplySentEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickReplyViewState) obj).quickReplySentEvent;
    }
}
