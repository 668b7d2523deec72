/*
 * Turns a server message into exactly one OutVideoItem that wraps the mix feed's enhanced video
 * list, or EmptyItemList when the feed, the enhanced info or its list is missing. The incoming
 * message is cast to ServerMessageCard, so any other subtype throws ClassCastException. The card
 * config is a fixed instance shared by every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEnhancedItemInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.Collections;
import java.util.List;

public final class EnhancedVideoItems extends RerankPolicyBase {
    public final CardConfig config = new CardConfig(true, true, 0, false, false, true, false, false, true, false, null,
            null, 15228);

    @Override
    public final CardConfig getConfig() {
        return config;
    }

    @Override
    public final List loadItems(ServerMessage serverMessage) {
        ServerMessageCard card = (ServerMessageCard) serverMessage;
        TakoMixFeed feed = card.message.getMixFeed();
        TakoEnhancedItemInfo enhancedVideoItemInfo;
        List videoList;
        if (feed == null || (enhancedVideoItemInfo = feed.enhancedVideoItemInfo) == null
                || (videoList = enhancedVideoItemInfo.videoList) == null) {
            // Even with no videos the result is a one-element list, not an empty one.
            videoList = EmptyItemList.INSTANCE;
        }
        return Collections.singletonList(new OutVideoItem(card, videoList));
    }
}
