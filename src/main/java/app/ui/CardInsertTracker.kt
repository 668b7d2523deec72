/*
 * Classifies feed items that carry cardInsertInfo into card, lynx, lynx_fallback or video
 * categories, and, when FeatureGate35 is enabled, posts tracking events for item lists, single
 * cards, card actions, card start and card duration to DrawEventBus. trackCardEvent uses that
 * classification through isLynxOrCard to drop plain videos, and getCardBusinessType turns a card
 * id into a label from the card config first and FeedSourceConfig second. durationPending is
 * shared state that trackCardStart sets and trackCardDuration clears, so it is true only between
 * those two calls.
 */
package app.ui

import Y.ACallableS12S1100100_30
import Y.ACallableS20S2100000_30
import Y.ACallableS70S1100000_30
import Y.ACallableS9S1101000_30
import com.ss.android.ugc.aweme.feed.ab.FeedLynxCardFallbackExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import kotlin.text.u

object CardInsertTracker {

    /**
     * Set by trackCardStart and cleared by trackCardDuration; neither touches it when the gate is
     * off or aweme is null, so a start with no later duration leaves it true.
     */
    @JvmField
    var durationPending = false
    @JvmField
    var lastDuration = 0L

    @JvmStatic
    fun trackFeedItemList(list: FeedItemList?) {
        if (!FeatureGate35.isEnabled()) return
        // Builds a new list so that a null FeedItemList or null awemeList still posts an event
        // with an empty list instead of skipping the post.
        val items = ArrayList<Aweme>()
        list?.awemeList?.let { items.addAll(it) }
        DrawEventBus.post(ACallableS70S1100000_30(items, 0))
    }

    @JvmStatic
    fun trackAwemeCard(aweme: Aweme?) {
        if (!FeatureGate35.isEnabled()) return
        DrawEventBus.post(ACallableS70S1100000_30(aweme, 1))
    }

    @JvmStatic
    fun trackCardEvent(aweme: Aweme?, action: String?, isCancel: Boolean) {
        if (!FeatureGate35.isEnabled()) return
        if (aweme == null) return
        // Only card, lynx and lynx_fallback items pass; video items and items with no
        // cardInsertInfo, whose category is "", return here.
        if (!isLynxOrCard(aweme)) return
        // action must equal one of these four tab names; a null action fails every comparison and
        // returns.
        if ("homepage_hot" != action && "homepage_nearby" != action
            && "homepage_follow" != action && "homepage_friends" != action
        ) return

        // isCancel maps to -1 and a normal action maps to 1.
        val eventType = if (isCancel) -1 else 1
        DrawEventBus.post(ACallableS9S1101000_30(eventType, aweme, action, 1))
    }

    @JvmStatic
    fun trackCardStart(aweme: Aweme?, cardId: String?) {
        if (!FeatureGate35.isEnabled()) return
        if (aweme == null) return
        durationPending = true
        DrawEventBus.post(ACallableS20S2100000_30(cardId, aweme, 1))
    }

    @JvmStatic
    fun trackCardDuration(duration: Long, aweme: Aweme?) {
        if (!FeatureGate35.isEnabled()) return
        if (aweme == null) return
        // Any duration outside 0 to 86,400,000 ms (one day) becomes -1: for example, -5 gives -1,
        // 90,000,000 gives -1 and 3,000 stays 3,000.
        val safeDuration = if (duration < 0 || duration > 86_400_000L) -1L else duration
        durationPending = false
        DrawEventBus.post(ACallableS12S1100100_30(safeDuration, aweme, 1))
    }

    @JvmStatic
    fun trackCardPosition(type: Int, count: Int, index: Int?) {
        // A null index drops the event without posting; this method does not check FeatureGate35.
        if (index != null) {
            DrawEventBus.post(CardPositionEvent(index, count, type))
        }
    }

    @JvmStatic
    fun getCardBusinessType(cardType: Int?, cardId: String?): String {
        // A null id returns "" before any lookup.
        if (cardId == null) return ""
        // For cardType 1 with the lynx insert setting on, the id is parsed to an Int and that
        // entry's businessType wins if it is non-empty; otherwise the raw string id is looked up
        // in sourceLabels. For example, "12" with no config entry falls through to
        // sourceLabels["12"], and "abc" skips the config step.
        if (cardType != null && cardType == 1 &&
            FeedLynxInsertCardSettings.isEnabled()
        ) {
            val id = NumberParser.parseIntOrNull(cardId)
            if (id != null) {
                val cardList = FeedCardConfigHolder.config?.cardInfo?.get(id)
                if (cardList != null) {
                    val business = cardList.businessType
                    if (!business.isNullOrEmpty()) return business
                }
            }
            val map = FeedSourceConfig.sourceLabels
            if (map.containsKey(cardId)) {
                return map.getValue(cardId)
            }
        } else {
            // Every other cardType, and cardType 1 with the setting off, uses only sourceLabels.
            val map = FeedSourceConfig.sourceLabels
            if (map.containsKey(cardId)) {
                return map.getValue(cardId)
            }
            return ""
        }
        return ""
    }

    @JvmStatic
    fun getCardSourceLabel(aweme: Aweme): String {
        // Items without cardInsertInfo give "".
        val info = aweme.cardInsertInfo ?: return ""
        return when (info.cardSource) {
            // Source 1 is labelled by the numeric cardType, source 2 by the fixed "fyp_server" and
            // source 3 by diffType.
            1 -> "${info.cardType}"
            2 -> "fyp_server"
            3 -> info.diffType
            else -> ""
        }
    }

    @JvmStatic
    fun getCardSourceName(source: Int): String {
        return when (source) {
            1 -> "fcp"
            2 -> "fyp"
            3 -> "client"
            else -> "other"
        }
    }

    @JvmStatic
    fun getCardCategory(aweme: Aweme): String {
        val info = aweme.cardInsertInfo ?: return ""
        return when (info.cardSource) {
            1 -> {
                // For source 1, awemeType 104 is a card and 105 is lynx. A 105 item becomes
                // lynx_fallback only when its card type is whitelisted by the fallback experiment
                // and its aid is in fallbackAids. Any other type is video.
                if (aweme.awemeType == 104) return "card"
                if (aweme.awemeType == 105) {
                    return if (FeedLynxCardFallbackExperiment.isCardTypeInWhiteList(info.cardType) &&
                        FeedFallbackCardFactory.fallbackAids.contains(aweme.aid)
                    ) "lynx_fallback" else "lynx"
                }
                "video"
            }
            2 -> "video"
            // For source 3, the result depends on the call with diffType and "_card".
            3 -> if (u.LJIILLIIL(info.diffType, "_card", false)) "card" else "video"
            else -> ""
        }
    }

    @JvmStatic
    fun isLynxOrCard(aweme: Aweme): Boolean {
        // This may call getCardCategory up to three times, and each call recomputes the category
        // from cardInsertInfo.
        return "card" == getCardCategory(aweme) ||
                "lynx" == getCardCategory(aweme) ||
                "lynx_fallback" == getCardCategory(aweme)
    }

    @JvmStatic
    fun getCardTrackFlag(aweme: Aweme): Int {
        // Returns 1 exactly where getCardCategory returns "video". It returns 0 for card, lynx and
        // lynx_fallback items, for a missing cardInsertInfo and for an unknown source.
        val info = aweme.cardInsertInfo ?: return 0
        return when (info.cardSource) {
            1 -> if (aweme.awemeType == 104 || aweme.awemeType == 105) 0 else 1
            2 -> 1
            3 -> if (u.LJIILLIIL(info.diffType, "_card", false)) 0 else 1
            else -> 0
        }
    }
}
