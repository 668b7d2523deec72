/*
 * Long-press action on a chat row's user name. It posts an interaction count to the context's data
 * channel, then reports a report_message long_press with the user_name icon.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PsInteractiveCount;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ProfileLongPressAction extends LongClickActionListener {
    public final ChatViewHolder holder;

    public ProfileLongPressAction(ChatViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void performAction() {
        MessageContext3 MaskCallbacks = this.holder.MaskCallbacks;
        if (MaskCallbacks != null) {
            // A missing data channel skips only the count; the report below still runs whenever a
            // context exists.
            DataChannel dataChannel = MaskCallbacks.dataChannel;
            if (dataChannel != null) {
                dataChannel.postEvent(PsInteractiveCount.class);
            }
        }
        ChatViewHolder viewHolder = this.holder;
        MessageContext3 messageContext = viewHolder.MaskCallbacks;
        if (messageContext != null) {
            PublicAreaMessageItem item = (PublicAreaMessageItem) viewHolder.chatMessage;
            MessageMeta messageMeta = new MessageMeta();
            messageMeta.icon = "user_name";
            messageMeta.title = "report_message";
            messageMeta.action = "long_press";
            messageContext.trackMessageAction(item, messageMeta);
        }
    }
}
