/*
 * Long-press action for the avatar on a whisper row. It reports a report_message long_press with
 * the avatar icon through the row's message context, and does nothing when the context is null.
 */
package app.ui;

public final class MessageAvatarLongPressAction extends LongClickActionListener {
    public final WhisperViewHolder holder;

    public MessageAvatarLongPressAction(WhisperViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void performAction() {
        WhisperViewHolder viewHolder = this.holder;
        MessageContext3 messageContext = viewHolder.MaskCallbacks;
        if (messageContext != null) {
            // The bound message must be a PublicAreaMessageItem, or this cast fails.
            PublicAreaMessageItem item = (PublicAreaMessageItem) viewHolder.chatMessage;
            MessageMeta messageMeta = new MessageMeta();
            messageMeta.icon = "avatar";
            messageMeta.title = "report_message";
            messageMeta.action = "long_press";
            messageContext.trackMessageAction(item, messageMeta);
        }
    }
}
