/*
 * Labels mini-drama feed items and reports analytics events for them. It does this by reading the
 * mini-drama card info in an Aweme's paid content. getSeriesCardStyle and isNotDnuCard feed into
 * reportSpecialShapedCard, which either reports a click on a drama_guide card, returns without
 * reporting for items whose card type is not "dnu", or reports a dnu card event. The object keeps
 * no state of its own. getCardEventName also consults the card aweme resolved by DramaDnuFacade,
 * but only when the feed service has a top feed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MiniDramaFeedCardStyle

object DramaDnuCardHelper {
    @JvmStatic
    fun getSeriesCardStyle(aweme: Aweme?): String {
        // A null aweme gives the same empty label as an unknown or missing style.
        aweme ?: return ""
        val miniDramaCard = aweme.mPaidContentInfo?.miniDramaCardInfo
        val style = miniDramaCard?.getStyle()
        val defaultStyle = MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_DEFAULT.value
        val listStyle = MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_LIST.value
        // The style is matched against three enum values in turn, and a null or unmatched style
        // falls through to "". For example, a style equal to the DEFAULT value yields
        // "list_6drama", and the LIST value yields "list_3drama".
        return if (style != null && style == defaultStyle) {
            "list_6drama"
        } else if (style != null && style == listStyle) {
            "list_3drama"
        } else if (style != null && style == MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_HIGHLIGHT_VIDEO.value) {
            "highlight"
        } else {
            ""
        }
    }

    @JvmStatic
    fun getCardEventName(aweme: Aweme?): String {
        val feedService = SeriesFeedServiceProvider.getFeedService()
        // The top-feed aid is looked up only when a feed service exists and has a top feed;
        // otherwise it stays null and counts as empty below.
        val topFeedAid = if (feedService?.getTopFeed() != null) {
            DramaDnuFacade.resolveCardAweme()?.aid
        } else {
            null
        }
        val miniDramaCard = aweme?.mPaidContentInfo?.miniDramaCardInfo
        // The item is treated as a plain video only when it has no card type and there is no
        // top-feed aid. For example, a null card type with a non-empty top aid still yields
        // "pgc_drama_dnu_card".
        return if (miniDramaCard?.getCardType() == null && StringUtil.isEmpty(topFeedAid)) {
            "pgc_drama_dnu_video"
        } else {
            if (miniDramaCard?.getCardType() == "drama_guide") "pgc_drama_guide_card" else "pgc_drama_dnu_card"
        }
    }

    @JvmStatic
    fun isNotDnuCard(aweme: Aweme?): Boolean {
        val cardType = aweme?.mPaidContentInfo?.miniDramaCardInfo?.getCardType()
        val isDnu = cardType == "dnu"
        // Returns true for a null aweme, for missing card info and for any card type other than
        // "dnu".
        return aweme == null || !isDnu
    }

    fun reportDnuSpecialCardFlow(
        stage: FlowStage,
        cardStyle: String? = null,
        position: Int? = null,
        filterDuplicate: String? = null,
        duration: Long? = null,
        errorCode: String? = null,
        errorMsg: String? = null,
        shouldShowCard: Boolean? = null,
        shouldShowDramaTab: Boolean? = null,
        shouldShowInnerfeed: Boolean? = null
    ) {
        val params = ParamsBuilder()
        params.putSanitized("stage", stage.stage)
        params.putSanitized("attribution_from", null)
        params.putSanitized("need_retry", "0")
        params.putSanitized("card_style", cardStyle)
        params.putObject(position, "position")
        params.putSanitized("remove_from", filterDuplicate)
        params.putObject(duration, "duration")
        params.putSanitized("error_code", errorCode)
        params.putSanitized("error_message", errorMsg)
        // The three show flags are optional: each is written as "1" or "0" only when passed, and
        // left out of the map when null.
        if (shouldShowCard != null) {
            params.putString("should_show_card", if (shouldShowCard == true) "1" else "0")
        }
        if (shouldShowDramaTab != null) {
            params.putString("should_show_drama_tab", if (shouldShowDramaTab == true) "1" else "0")
        }
        if (shouldShowInnerfeed != null) {
            params.putString("should_show_innerfeed", if (shouldShowInnerfeed == true) "1" else "0")
        }
        EventTracker.trackEventAll("drama_dnu_special_card_flow", params.eventMap)
    }

    @JvmStatic
    fun reportSpecialShapedCard(
        aweme: Aweme?,
        actionType: String?,
        enterMethod: String?,
        position: String?,
        recType: String?
    ) {
        val seriesCardStyle = aweme?.mPaidContentInfo?.miniDramaCardInfo?.getCardType()
        val guideCardType = "drama_guide"
        // The drama_guide click is checked before isNotDnuCard, because that check would reject a
        // guide card. A guide card with any other action type returns without reporting.
        val eventPair = if (seriesCardStyle == guideCardType && actionType == "click") {
            Pair("special_shaped_card_click", "92")
        } else if (isNotDnuCard(aweme)) {
            return
        } else {
            Pair("special_shaped_card", "pgc_drama_dnu_card")
        }

        val params = ParamsBuilder()
        params.putSanitized("enter_from", "homepage_hot")
        // card_id is "92" for a guide-card click and "pgc_drama_dnu_card" for a dnu card.
        params.putSanitized("card_id", eventPair.second)
        params.putSanitized("aweme_id", aweme?.aid)
        params.putSanitized("business_type", "pgc")
        params.putSanitized("card_type", "card")
        params.putSanitized("action_type", actionType)
        params.putSanitized("click_type", enterMethod)
        params.putSanitized("click_position", position)
        params.putSanitized("collection_id", recType)
        params.putSanitized("series_card_type", getSeriesCardStyle(aweme))
        EventTracker.trackEventAll(eventPair.first, params.eventMap)
    }
}
