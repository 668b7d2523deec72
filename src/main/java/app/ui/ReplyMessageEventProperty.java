/*
 * Shared accessor built on _18oh for replyMessageEvent of a QuickReplyEmojiState.
 */
package app.ui;

import X._18oh;

public final class ReplyMessageEventProperty extends _18oh {
    public static final ReplyMessageEventProperty instance = new ReplyMessageEventProperty();

    public ReplyMessageEventProperty() {
        super(QuickReplyEmojiState.class, "replyMessageEvent", "getReplyMessageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than through the getter the descriptor names.
        return ((QuickReplyEmojiState) obj).replyMessageEvent;
    }
}
