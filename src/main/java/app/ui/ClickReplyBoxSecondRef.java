/*
 * Second singleton reference to QuickDMPayload's clickReplyBox; get casts the receiver to
 * QuickDMPayload and returns that field straight from the object.
 */
package app.ui;

public final class ClickReplyBoxSecondRef extends PropertyReference3 {
    public static final ClickReplyBoxSecondRef instance = new ClickReplyBoxSecondRef();

    public ClickReplyBoxSecondRef() {
        super(QuickDMPayload.class, "clickReplyBox", "getClickReplyBox()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).clickReplyBox;
    }
}
