/*
 * After a configured delay, posts a gift guide bubble event for the configured gift, but only when
 * the bonus-time setting and the fans club are both on and the gift shows on the panel; everything
 * runs inside one trace section.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeConfig
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

class PopularityBonusGiftGuideAction ()  {

    /**
     * 触发热度榜奖励时长引导气泡
     */
    suspend fun trigger() {
        TraceSection.begin("RankEntranceManager@d691.triggerPopularityRankingBonusTimeGiftGuideBubble\$1")
        // 按配置的延迟时间后再展示
        delay(LivePopularityRankingBonusTimeConfig.getValue().giftGuideBubbleDisplayDelayTimeMs)
        if (LivePopularityRankingBonusTimeSetting.getOverallOpt() &&
            ServiceLocator.get(IFansClubService::class.java).isFansClubOpen
        ) {
            val giftService = ServiceLocator.get(IGiftService::class.java)
            // A null lookup result skips the bubble.
            val gift = giftService.findGiftById(LivePopularityRankingBonusTimeConfig.getValue().giftId.toLong())
            // 只有在礼物面板上展示的礼物才弹出引导气泡
            if (gift != null && gift.isDisplayedOnPanel) {
                val message =
                    StringResources.getStringFormatted(R.string.wxe, gift.name)
                val guideBubbleEvent = GiftGuideBubbleEvent(gift, message)
                EventDispatcher.get().post(guideBubbleEvent)
            }
        }
        // Uses the same label as the begin call, so it closes that section.
        TraceSection.end("RankEntranceManager@d691.triggerPopularityRankingBonusTimeGiftGuideBubble\$1")
    }
}
