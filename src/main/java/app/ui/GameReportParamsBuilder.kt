/*
 * Assembles game-related report parameters for a feed item from its ad data, game partnership
 * model, anchors and the feed's extra map. The full builder combines item-derived fields with the
 * shared extra handling. The session builder keeps only extras and feed positions, and the live
 * builder keeps only extras. The two companion helpers copy the extras: game fields when enterFrom
 * starts with gamecp, live fields when pageType is 72. Each builder returns an empty GameParams
 * when the controller context is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getPositionInRequest
import com.ss.android.ugc.aweme.feed.model.getPromoteAdTypeForReport
import com.ss.android.ugc.aweme.feed.model.getSessionPosition
import com.ss.android.ugc.aweme.feed.model.getSessionRequestPosition
import com.ss.android.ugc.aweme.feed.model.isPseudoAd

class GameReportParamsBuilder : MobParamsProvider {

    companion object {
        @JvmStatic
        fun applyGameExtra(params: GameParams, extra: Map<String, String>) {
            if (params.gameId.isNullOrEmpty()) {
                params.gameId = extra["game_id"]
            }
            if (params.gameTagId.isNullOrEmpty()) {
                params.gameTagId = extra["game_tag_id"]
            }
            params.gameName = extra["game_name"]
            params.gameTagName = extra["game_tag_name"]
            params.gameFirstScene = extra["game_first_scene"]
            params.gameSecondScene = extra["game_second_scene"]
            params.gameThirdScene = extra["game_third_scene"]
        }

        @JvmStatic
        fun applyLiveExtra(params: GameParams, extra: Map<String, String>) {
            // Both fields are overwritten from extra and become null when a key is missing.
            params.relatedLiveTag = extra["related_live_tag"]
            params.gameBottomBarScene = extra["game_bottom_bar_scene"]
        }
    }

    override fun buildParams(feedContext: FeedParamContext): EventParam3 {
        // Without an item or a controller context nothing can be derived, so an empty parameter
        // set is reported.
        val aweme = feedContext.aweme ?: return GameParams()
        val feedParam = feedContext.mobParamsProvider?.param
        val baseContext = feedContext.baseControllerContext ?: return GameParams()
        val enterFrom = baseContext.enterFrom
        val pageType = baseContext.pageType
        val params = GameParams()
        params.promoteAdType = getPromoteAdTypeForReport(aweme).toString()
        params.gameAdType = (if (aweme.isAd) 1 else 0).toString()
        val publisherTaskId = aweme.contentModel?.standardBusinessModel?.gamePartnership?.publisherTaskId
        // roi2Status is 1 only when the partnership has a positive publisher task id and at least
        // one anchor has bizGroup 1 and type 79. A missing partnership, null anchors or no
        // matching anchor gives 0.
        val roi2Status = if (publisherTaskId != null && publisherTaskId > 0) {
            val anchors = aweme.anchors
            if (anchors != null) {
                val goLiveAnchors = anchors.filter { it.bizGroup == 1 && it.type == 79 }
                if (goLiveAnchors.isNotEmpty()) {
                    if (aweme.isPseudoAd) 1 else 1
                } else 0
            } else 0
        } else 0
        params.roi2Status = roi2Status.toString()
        params.anchorInfos = AwemeAnchorUtils.getGoLiveAnchorInfo(aweme)
        aweme.awemeRawAd?.adId?.let {
            params.gameAdId = it.toString()
        }
        val partnership = aweme.contentModel?.standardBusinessModel?.gamePartnership
        // Partnership ids are copied only when gameId is positive, and each one only when it is
        // itself positive. They are set before applyGameExtra runs, so that helper leaves them in
        // place.
        if (partnership != null && partnership.gameId > 0) {
            params.gameId = partnership.gameId.toString()
            if (partnership.gameTagId > 0) params.gameTagId = partnership.gameTagId.toString()
            if (partnership.publisherTaskId > 0) params.publisherTaskId = partnership.publisherTaskId.toString()
            if (partnership.postFrom > 0) params.postFrom = partnership.postFrom.toString()
        }
        if (StringParser.isNotEmpty(aweme.liveType)) {
            params.contentType = aweme.liveType
        }
        val extra = feedParam?.extra
        if (enterFrom?.startsWith("gamecp") == true && extra != null) {
            applyGameExtra(params, extra)
        }
        if (pageType == 72 && extra != null) {
            applyLiveExtra(params, extra)
        }
        // equals on a nullable receiver returns false for a null enterFrom. Positions are
        // therefore reported only for the hot and follow home feeds, compared case-insensitively.
        if (enterFrom.equals("homepage_hot", ignoreCase = true) ||
            enterFrom.equals("homepage_follow", ignoreCase = true)) {
            params.sessionPosition = getSessionPosition(aweme).toString()
            params.sessionRequestPosition = getSessionRequestPosition(aweme).toString()
            params.requestPosition = getPositionInRequest(aweme).toString()
        }
        // The flag is "1" only when the item id equals the feed's liveFromAlveVex value.
        params.isFromLiveAlveVex = if (aweme.aid == feedParam?.liveFromAlveVex) "1" else "0"
        return params
    }

    override fun buildSessionParams(feedContext: FeedParamContext): EventParam3 {
        val context = feedContext.baseControllerContext ?: return GameParams()
        val enterFrom = context.enterFrom
        val pageType = context.pageType
        val feedParam = feedContext.mobParamsProvider?.param
        val params = GameParams()
        val extra = feedParam?.extra
        if (enterFrom?.startsWith("gamecp") == true && extra != null) {
            applyGameExtra(params, extra)
        }
        if (pageType == 72 && extra != null) {
            applyLiveExtra(params, extra)
        }
        if (enterFrom.equals("homepage_hot", ignoreCase = true) ||
            enterFrom.equals("homepage_follow", ignoreCase = true)) {
            val aweme = feedContext.aweme
            // toString on a null result yields the text null, so with no item all three positions
            // become the string "null".
            params.sessionPosition = aweme?.let { getSessionPosition(it) }.toString()
            params.sessionRequestPosition = aweme?.let { getSessionRequestPosition(it) }.toString()
            params.requestPosition = aweme?.let { getPositionInRequest(it) }.toString()
        }
        return params
    }

    override fun buildLiveParams(feedContext: FeedParamContext): EventParam3 {
        val context = feedContext.baseControllerContext ?: return GameParams()
        val enterFrom = context.enterFrom
        val pageType = context.pageType
        val feedParam = feedContext.mobParamsProvider?.param
        val params = GameParams()
        val extra = feedParam?.extra
        // Live builds carry only the extra-derived fields, with no item or position data.
        if (enterFrom?.startsWith("gamecp") == true && extra != null) {
            applyGameExtra(params, extra)
        }
        if (pageType == 72 && extra != null) {
            applyLiveExtra(params, extra)
        }
        return params
    }
}
