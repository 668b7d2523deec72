/*
 * Third singleton reference to the same clickReplyBox property of QuickDMPayload; get casts the
 * receiver and reads the field with no null check.
 */
package app.ui;

public final class ClickReplyBoxThirdRef extends PropertyReference3 {
    public static final ClickReplyBoxThirdRef instance = new ClickReplyBoxThirdRef();

    public ClickReplyBoxThirdRef() {
        super(QuickDMPayload.class, "clickReplyBox", "getClickReplyBox()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).clickReplyBox;
    }
}
