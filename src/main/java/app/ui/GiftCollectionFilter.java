/*
 * Returns true only when the gift collection's message type equals 2. The cast is unchecked, so
 * other message types throw.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class GiftCollectionFilter implements MessageFilter {

    @Override
    public final boolean filter(IMessage message, MessageContext context) {
        return ((GiftCollectionUpdateMessage)message).giftCollection.messageType == 2L;
    }
}
