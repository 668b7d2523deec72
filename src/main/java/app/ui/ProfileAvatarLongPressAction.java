/*
 * Long-press action for the avatar on a chat row. It reports a report_message long_press with the
 * avatar icon through the row's context, and does nothing when the context is null.
 */
package app.ui;

public final class ProfileAvatarLongPressAction extends LongClickActionListener {
    public final ChatViewHolder holder;

    public ProfileAvatarLongPressAction(ChatViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void performAction() {
        ChatViewHolder viewHolder = this.holder;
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
