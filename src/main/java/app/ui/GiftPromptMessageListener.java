/*
 * Listens for messages and, for gift prompt messages only, copies their fields into shared static
 * state, triggers a reminder, and then publishes a gift limit event to the data channel. Other
 * message types are ignored.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftLimitNotificationEvent;
import com.bytedance.android.live.gift.IGiftReminderService;
import com.bytedance.android.livesdk.model.message.GiftPromptMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

public final class GiftPromptMessageListener
implements OnMessageListener {
    /**
     * Nothing in this class reads or writes this manager.
     */
    public IMessageManager messageManager;
    /**
     * Channel that receives the gift limit event built at the end of each gift prompt message.
     */
    public final DataChannel dataChannel;

    public GiftPromptMessageListener(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // Any message that is not a GiftPromptMessage leaves the shared state and the channel
        // untouched.
        if (iMessage instanceof GiftPromptMessage) {
            GiftPromptMessage giftPromptMessage = (GiftPromptMessage)iMessage;
            DownloadManager.giftPromptTitle = giftPromptMessage.title;
            DownloadManager.giftPromptBody = giftPromptMessage.body;
            Integer blockNumDays = giftPromptMessage.blockNumDays;
            // A missing day count is stored as 0, not left at the previous message's value.
            int n = 0;
            if (blockNumDays != null) {
                n = blockNumDays;
            }
            DownloadManager.blockNumDays = n;
            DownloadManager.orderId = giftPromptMessage.orderId;
            Long orderTimestamp = giftPromptMessage.orderTimestamp;
            // A missing timestamp leaves the previous stored timestamp in place; a present one is
            // stored as its decimal text, for example 1700 becomes "1700".
            if (orderTimestamp != null) {
                DownloadManager.orderTimestamp = orderTimestamp.toString();
            }
            DownloadManager.inUserGiftingAddictionExpr = giftPromptMessage.inUserGiftingAddictionExpr;
            DownloadManager.popUpSchema = giftPromptMessage.popUpSchema;
            ServiceLocator26.get(IGiftReminderService.class).handleReminder(4);
            // This event is built last, after every static field is written for this message.
            this.dataChannel.put(GiftLimitNotificationEvent.class, DownloadManager.createGiftLimitEvent());
        }
    }
}
