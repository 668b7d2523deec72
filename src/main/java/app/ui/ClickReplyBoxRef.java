/*
 * Singleton property reference naming QuickDMPayload's clickReplyBox; get casts its argument to
 * QuickDMPayload and reads the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class ClickReplyBoxRef extends PropertyReference3 {
    public static final ClickReplyBoxRef instance = new ClickReplyBoxRef();

    public ClickReplyBoxRef() {
        super(QuickDMPayload.class, "clickReplyBox", "getClickReplyBox()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).clickReplyBox;
    }
}
