/*
 * Decides, for one feed request, whether to ask for a card whose type is the level from
 * TrendingFeatureGate.getLevel. getCardTypes runs a chain of gates: frequency, a dislike cooldown,
 * location permission not yet available, a valid user and an enabled location service. It returns
 * an empty list at the first gate that fails. Past the gates, shownByType picks the position: the
 * first insert per level lands exactly on flowIndex, and later ones come every flowInterval
 * requests. Any exception also yields an empty list.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class CardInsertExecutor : CardInsertStrategy() {
    /**
     * Per-instance record of the levels already inserted once. A missing key means the
     * first-insert rule applies, and entries are only ever set to true.
     */
    val shownByType: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()

    override fun getPriority(): Int = 0

    override fun getCardTypes(
        data: CardInsertStrategy,
        params: FeedCardInsertData,
        other: List<CardInsertResultInfo>?
    ): List<CardTypeRequest> {
        try {
            val level = TrendingFeatureGate.getLevel()
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("tryGetCardTypes cardType: ")
                    .append(level)
                    .append(" requestCount: ")
                    .append(params.version)
            )

            if (level <= 0) {
                return emptyList()
            }

            val cardInfos = params.showInfoList
            if (cardInfos == null) {
                return emptyList()
            }
            // Only a show-info entry for this level with positive flowIndex, timeInterval and
            // intervalMaxShowCount counts, and the first such entry wins. flowInterval is not
            // checked here.
            val card = cardInfos.firstOrNull { info ->
                info.cardType == level &&
                    info.flowIndex > 0 &&
                    info.timeInterval > 0 &&
                    info.intervalMaxShowCount > 0
            }
            if (card == null) {
                return emptyList()
            }

            val resultInfo = other?.firstOrNull { it.getCardType() == level }
            val freqState = CardFrequencyManager.checkFrequency(data, level, params.version, card, resultInfo)
            if (freqState != CardFreqState.STATE_FREQ_SUCCESS) {
                Objects.toString(freqState)
                return emptyList()
            }

            val dislikeKey = StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("ttls_gps_shaped_card_dislike_timestamp_")
                    .append(level)
            )
            // Zero means no dislike was stored for this level, so the cooldown is skipped.
            val lastDislikeTime = (LazyConfig.keva.value as Keva).getLong(dislikeKey, 0L)
            if (lastDislikeTime != 0L) {
                val timeDiff = System.currentTimeMillis() - lastDislikeTime
                val dislikeDays = DislikeCooldownConfig.days.value as Number
                // This is the cooldown in milliseconds. For 3 days it is 3 × 24 × 60 × 60 × 1000 =
                // 259,200,000, so a dislike 2 days ago (172,800,000 ms) still blocks the card. The
                // 24L keeps the product in Long.
                if (timeDiff < dislikeDays.toInt() * 24L * 60 * 60 * 1000) {
                    return emptyList()
                }
            }

            // The card is only offered while location permission is not available.
            if (LocationPermissionManager.isAvailable(0, ApplicationProvider.getApplication())) {
                return emptyList()
            }

            val accountService = AccountServiceLocator.getAccountService() as AccountServiceImpl
            if (!KevaRepo.isValidUser(accountService.getCurUserId())) {
                return emptyList()
            }

            val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java) as ILocationBaseServiceForMT?
            if (locationService == null || !locationService.isLocationEnabled()) {
                return emptyList()
            }

            val flowIndex = card.flowIndex
            val insertInterval = card.flowInterval
            val requestVersion = params.version
            val resultList = ArrayList<CardTypeRequest>()

            // The first insert for this level happens only when the version equals flowIndex, and
            // it marks the level as shown. The commit event below is logged either way.
            if (shownByType[level] == null) {
                if (requestVersion == flowIndex) {
                    shownByType[level] = true
                    val jsonObject = JSONObject()
                    JsonUtils.putValue(jsonObject, "should_show_fyp_card", true)
                    val paramsJson = ViewUtils.toJsonString(jsonObject)
                    resultList.add(CardTypeRequest(level, paramsJson, ""))
                }
                FypGpsShapedCardType.tracker.logEvent(
                    "commit_insert_param",
                    ShapedCardScene.ReportParamsBuilder(level.toString(), requestVersion)
                )
            } else {
                // Later inserts repeat every flowInterval requests from flowIndex: with flowIndex
                // 5 and interval 4, versions 9, 13 and 17 match. A zero flowInterval throws
                // ArithmeticException here, which the catch turns into an empty list.
                if ((requestVersion - flowIndex) % insertInterval == 0) {
                    val jsonObject = JSONObject()
                    JsonUtils.putValue(jsonObject, "should_show_fyp_card", true)
                    val paramsJson = ViewUtils.toJsonString(jsonObject)
                    resultList.add(CardTypeRequest(level, paramsJson, ""))
                    FypGpsShapedCardType.tracker.logEvent(
                        "commit_insert_param",
                        ShapedCardScene.ReportParamsBuilder(level.toString(), requestVersion)
                    )
                }
            }
            JsonUtils.logCardTypes(resultList)
            return resultList
        } catch (e: Exception) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("tryGetCardTypes error: ")
                    .append(e)
            )
            return emptyList()
        }
    }
}
