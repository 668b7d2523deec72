/*
 * Handles taps on a trending-song banner by opening the search page with the banner's keyword and
 * then logging a search event. bindVideoParams must run first to store the current video's
 * parameters. Until then, and whenever the banner's customized-info JSON lacks a string "keyword",
 * handleBannerAction returns without doing anything. onPositiveAction and onBannerAction only
 * forward into handleBannerAction, which reads the banner from feedContext and builds the route
 * bundle, the music chart payload and the tracking parameters.
 */
package app.ui

import android.os.Bundle
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction.BannerActionType
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isCommentClicked
import com.ss.android.ugc.aweme.feed.model.isForwardClicked
import org.json.JSONObject

class BannerSearchAction(
    banner: BannerViewModel
) : DefaultBannerViewProvider(banner) {
    /**
     * Set by bindVideoParams and read when an action fires; it supplies the video, event type and
     * feed page data put into the search request.
     */
    @JvmField
    var videoParams: VideoItemParams? = null

    @Suppress("ForbiddenMethodCall")
    override fun onPositiveAction(adOrderId: Int, requestId: String) {
        handleBannerAction(BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION)
    }

    override fun onBannerAction(type: BannerActionType, bannerActionInfo: BannerActionInfo) {
        handleBannerAction(type)
    }

    override fun bindVideoParams(videoItemParams: VideoItemParams): Boolean {
        videoParams = videoItemParams
        return true
    }

    /**
     * Only the arrow-jump and text-selection types open search; any other type is only logged as
     * an error.
     */
    fun handleBannerAction(type: BannerActionType) {
        when (type) {
            BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP, 
            BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION -> {
                // An absent or empty customized-info string leaves extra null, which ends the
                // action at the keyword check below.
                val extra = feedContext.bannerStruct?.customizedInfo?.let {
                    if (it.isNotEmpty()) {
                        JsonMapUtils.toMap(JSONObject(it))
                    } else null
                }
                val keyword = extra?.get("keyword") as? String
                val videoItemParams = videoParams
                if (videoItemParams == null || keyword == null) return
                // A missing or non-map music_chart_info falls back to a new empty map, so the
                // tracking fields added below are still sent.
                val musicChartInfo = (extra?.get("music_chart_info") as? MutableMap<String, Any?>) ?: mutableMapOf()
                // Type and rank are read here, before the tracking fields are added to the same
                // map.
                val musicChartType = musicChartInfo["type"] as? String
                val musicChartRank = musicChartInfo["rank"]
                val params = Bundle()
                params.putStringToBundle("in_single_stack", "true")
                params.putStringToBundle("keyword", keyword)
                params.putBoolean("set_hint_by_sug_word", true)
                params.putStringToBundle(
                    "is_feed_liked",
                    videoItemParams.aweme.isLike.toString()
                )
                params.putStringToBundle(
                    "is_feed_collected",
                    videoItemParams.aweme.isCollected.toString()
                )
                params.putStringToBundle(
                    "is_feed_comment_clicked",
                    videoItemParams.aweme.isCommentClicked.toString()
                )
                params.putStringToBundle(
                    "is_feed_forward_clicked",
                    videoItemParams.aweme.isForwardClicked.toString()
                )
                params.putStringToBundle("search_position", videoItemParams.mEventType)
                params.putStringToBundle("back_flag", "1")
                params.putStringToBundle("tab_name", videoItemParams.baseFeedPageParams?.param?.tabName)
                videoItemParams.aweme.logPbBean?.imprId?.let { params.putStringToBundle("preClickImprId", it) }
                // is_from_video is set to "1" only when the tracker reports the event type as not
                // from video.
                if (!TemplateService.tracker.isFromVideo(videoItemParams.mEventType)) {
                    params.putStringToBundle("is_from_video", "1")
                }
                params.putStringToBundle("group_id", videoItemParams.aweme.aid)
                params.putStringToBundle("enter_from", videoItemParams.mEventType)
                params.putStringToBundle("enter_method", ENTER_METHOD_BANNER_TREND)
                // These entries are written into the map taken from extra, then the whole map is
                // serialized to JSON for the music_chart_info parameter.
                musicChartInfo["music_chart_tracking_id"] = videoItemParams.aweme.requestId
                musicChartInfo["last_from_group_id"] = videoItemParams.aweme.aid
                musicChartInfo["last_from_music_id"] = videoItemParams.aweme.music.idStr
                musicChartInfo["search_keyword"] = keyword
                musicChartInfo["search_entrance"] = videoItemParams.mEventType
                params.putStringToBundle(
                    "music_chart_info",
                    BundleUtils.toJsonString(JsonMapUtils.toJsonObject(musicChartInfo))
                )
                // The context comes from the host panel's fragment; a null anywhere in that chain
                // passes a null context to the router.
                SmartRouter.buildRoute(feedContext.host?.getPanelContext()?.fragment?.context, "//search")
                    .withParam(params).open()

                // The event fields mirror the search request: source video, music, keyword, and
                // the chart type and rank read earlier.
                val eventParams = ParamsBuilder()
                with(eventParams) {
                    putSanitized("enter_group_id", videoItemParams.aweme.aid)
                    putSanitized("music_id", videoItemParams.aweme.music.idStr)
                    putSanitized("search_position", videoItemParams.mEventType)
                    putSanitized("words_source", "trending_song")
                    putSanitized("words_content", keyword)
                    putSanitized("music_chart_type", musicChartType)
                    putObject(musicChartRank ,"music_chart_ranking")
                }
                val eventMap = eventParams.params
                // The event is reported off the calling thread
                ThreadPoolHelper.getDefaultExecutor().execute {
                    EventTracker.sendTrendingSongVideoGoSearchEvent(eventMap)
                }
            }

            else -> {
                logger.reportError("default action is not supported $type")
            }
        }
    }

    /**
     * Routes every string parameter through BundleUtils.putString, including values that may be
     * null such as tab_name.
     */
    private fun Bundle.putStringToBundle(key: String, value: String?) {
        BundleUtils.putString(key, value, this)
    }

    companion object {
        private const val ENTER_METHOD_BANNER_TREND = "trending_song"
    }
}
