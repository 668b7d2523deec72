/*
 * IM listener registered under a fixed business tag with the ASYNC listener type. It caches the
 * recommendation map carried by gift recommendation messages and ignores every other message.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftRecommendInfo;
import com.bytedance.android.livesdk.model.message.GiftRecommendationMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.Map;

public final class RecommendGiftMessageListener implements OnIMMessageListener {
    @Override
    public final String messageListenerBizTag() {
        return "RecommendExclusiveGift";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.ASYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof GiftRecommendationMessage) {
            GiftClientAiHelper giftClientAiHelper = GiftClientAiHelper.instance;
            // The Long-keyed map is passed unchanged to GiftClientAiHelper's cache of exclusive
            // recommendation info.
            Map<Long, GiftRecommendInfo> recommendInfos = ((GiftRecommendationMessage) iMessage).recommendInfos;
            giftClientAiHelper.getClass();
            GiftClientAiHelper.cacheExclusiveRecommendInfo(recommendInfos);
        }
    }
}
