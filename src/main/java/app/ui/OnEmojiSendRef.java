/*
 * Singleton property reference naming QuickDMPayload's onEmojiSend; get casts its argument to
 * QuickDMPayload and returns that field directly.
 */
package app.ui;

public final class OnEmojiSendRef extends PropertyReference3 {
    public static final OnEmojiSendRef instance = new OnEmojiSendRef();

    public OnEmojiSendRef() {
        super(QuickDMPayload.class, "onEmojiSend", "getOnEmojiSend()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onEmojiSend;
    }
}
