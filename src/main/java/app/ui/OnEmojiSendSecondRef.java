/*
 * Second singleton reference to QuickDMPayload's onEmojiSend; get casts the receiver and reads the
 * field, throwing on other types.
 */
package app.ui;

public final class OnEmojiSendSecondRef extends PropertyReference3 {
    public static final OnEmojiSendSecondRef instance = new OnEmojiSendSecondRef();

    public OnEmojiSendSecondRef() {
        super(QuickDMPayload.class, "onEmojiSend", "getOnEmojiSend()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onEmojiSend;
    }
}
