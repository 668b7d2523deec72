/*
 * Long-press action on a whisper row's user name. A WhisperMessageItem first records the
 * long_press itself. The action then posts an interaction count to the context's data channel and
 * reports a report_message long_press with the user_name icon.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PsInteractiveCount;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MessageLongPressAction extends LongClickActionListener {
    public final WhisperViewHolder holder;

    public MessageLongPressAction(WhisperViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void performAction() {
        ChatMessage3 message = this.holder.chatMessage;
        // Messages of other types skip only this item-level tracking; the channel post and the
        // report still run.
        WhisperMessageItem item = message instanceof WhisperMessageItem ? (WhisperMessageItem) message : null;
        if (item != null) {
            item.trackAction("long_press");
        }
        // The context is read twice and each step checks it for null on its own, so a missing
        // context or data channel skips only that step.
        MessageContext3 MaskCallbacks = this.holder.MaskCallbacks;
        if (MaskCallbacks != null) {
            DataChannel dataChannel = MaskCallbacks.dataChannel;
            if (dataChannel != null) {
                dataChannel.postEvent(PsInteractiveCount.class);
            }
        }
        WhisperViewHolder viewHolder = this.holder;
        MessageContext3 messageContext = viewHolder.MaskCallbacks;
        if (messageContext != null) {
            // The bound message must be a PublicAreaMessageItem, or this cast fails.
            PublicAreaMessageItem item2 = (PublicAreaMessageItem) viewHolder.chatMessage;
            MessageMeta messageMeta = new MessageMeta();
            messageMeta.icon = "user_name";
            messageMeta.title = "report_message";
            messageMeta.action = "long_press";
            messageContext.trackMessageAction(item2, messageMeta);
        }
    }
}
