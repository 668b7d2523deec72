/*
 * Third singleton reference to the same onEmojiSend property; get casts the receiver to
 * QuickDMPayload and returns the field as is.
 */
package app.ui;

public final class OnEmojiSendThirdRef extends PropertyReference3 {
    public static final OnEmojiSendThirdRef instance = new OnEmojiSendThirdRef();

    public OnEmojiSendThirdRef() {
        super(QuickDMPayload.class, "onEmojiSend", "getOnEmojiSend()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onEmojiSend;
    }
}
