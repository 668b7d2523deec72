/*
 * Handles a click on a series entrance in the inner-feed recommendation component, throttled by
 * the base class with 300L. It picks the episode to open, may hand the current player over through
 * SharedPlayerSession, launches the series feed with an extras map, and then reports the entrance
 * click.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.series.innerfeed.recommend.InnerFeedRecommendAssem

/**
 * Holds the assem, the clicked aweme, its parsed mini-drama info and the enter_from source.
 */
class InnerFeedClickListener(
    @JvmField val assem: InnerFeedRecommendAssem,
    @JvmField val aweme: Aweme?,
    @JvmField val miniDramaInfo: PaidContentMiniDramaInfo?,
    @JvmField val enterFrom: String?,
) : ThrottledClickListener(300L) {

    override fun onThrottledClick(v: View?) {
        // If the view or the aweme is null, the click ends without a launch or a report.
        v ?: return
        val aweme = this.aweme ?: return
        val aid = aweme.aid
        val collectionId = aweme.mPaidContentInfo?.paidCollectionId
        val category = aweme.mPaidContentInfo?.category
        val configuredEpisodeId = miniDramaInfo?.jumpEpisodeVideoId
        // Episode to open: the configured one, else the current video unless the last watched one or the intro applies
        val jumpEpisodeId = if (!configuredEpisodeId.isNullOrEmpty()) {
            miniDramaInfo?.jumpEpisodeVideoId
        } else if (miniDramaInfo?.isJumpLastWatch != true) {
            val paidContentInfo = aweme.mPaidContentInfo
            if (paidContentInfo != null && !paidContentInfo.isPaidCollectionIntro) aid else null
        } else {
            null
        }

        val useSharePlayer: String
        // Only a jump to the video already on screen reuses its player. The session fields are
        // written only when findHost finds a host for assem, but use_share_player is "1" in both
        // cases.
        if (jumpEpisodeId == aid) {
            if (AssemHostHelper.findHost(assem) != null) {
                SharedPlayerSession.getInstance().player = PlayerProvider.getCurrentPlayer()
                SharedPlayerSession.getInstance().startTime = System.currentTimeMillis()
                SharedPlayerSession.getInstance().awemeId = aweme.aid
            }
            useSharePlayer = "1"
        } else {
            useSharePlayer = ""
        }

        assem.contentView.context
        val isLimitedFree = aweme.mPaidContentInfo?.isLimitedFreeShortDrama
        // Null panel texts from miniDramaInfo stay as null map values, while a missing id or video
        // type becomes an empty string.
        val extras = mapOf(
            "use_share_player" to useSharePlayer,
            "id" to (jumpEpisodeId ?: ""),
            "is_intro_or_preview" to aweme.isPaidContent,
            "is_from_drama_component" to true,
            "root_scene" to "2",
            "source_video_id" to aweme.aid,
            "source_author_id" to aweme.authorUid,
            "source_video_type" to (PaidSeriesUtils.getSeriesVideoType(aweme) ?: ""),
            "free_tag_text" to miniDramaInfo?.innerFeedPanelFreeTagText,
            "inner_feed_panel_title" to miniDramaInfo?.innerFeedPanelTitle,
            "inner_feed_panel_desc" to miniDramaInfo?.innerFeedPanelDesc,
            "should_open_selection_panel" to true,
            "series_feed_type" to PaidSeriesUtils.getSeriesFeedType(aweme, enterFrom),
        )
        // The launch runs before the entrance click is reported, and false is passed as the
        // report's third argument.
        SeriesFeedLauncher.launch(enterFrom, collectionId, category, isLimitedFree, extras)
        InnerFeedRecommendAssem.onSeriesEntranceClicked(aweme, enterFrom, false)
    }
}
