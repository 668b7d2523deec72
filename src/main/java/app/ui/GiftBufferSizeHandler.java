/*
 * Forwards each downgrade level it receives, as an int, to the gift service's overload score
 * retriever under the GIFT_BUFFER_SIZE business key, looking the retriever up on every call.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

public final class GiftBufferSizeHandler implements DowngradeBizHandler {
    @Override
    public final void handle(SceneRequest sceneRequest) {
        PerformanceDataSource overloadScoreRetriever = ServiceLocator.getService(IGiftService.class).getOverloadScoreRetriever();
        String bizKey = GiftBizType.GIFT_BUFFER_SIZE.getBizKey();
        int intValue = ((Number) sceneRequest.level).intValue();
        overloadScoreRetriever.reportValue(intValue, bizKey);
    }
}
