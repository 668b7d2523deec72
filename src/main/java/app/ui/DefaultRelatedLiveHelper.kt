/*
 * Builds a bottom-bar game feed request from the enter parameters and passes its result or error
 * to the given callback. It also opens the related-live page with the Aweme items of a feed
 * result, tagging the log data with the current item's id.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.model.Aweme
import webcast.api.game.FeedRequestParams

class DefaultRelatedLiveHelper : RelatedLiveHelper {

    override fun fetchRelatedLive(
        enterParams: Map<String, String?>?,
        enterSource: String,
        subEnterSource: String?,
        isInitial: Boolean,
        requestCallback: RequestCallback,
    ) {
        // With null params no request is made and neither callback fires.
        if (enterParams == null) return
        val reqParams = FeedRequestParams().apply {
            // Missing or non-numeric ids fall back to 0.
            drawVideoId = enterParams["draw_video_id"]?.toLongOrNull() ?: 0L
            drawAuthorId = enterParams["draw_author_id"]?.toLongOrNull() ?: 0L
            relatedLiveTag = enterParams["related_live_tag"] ?: ""
            // A null subEnterSource is written as text, so "feed" with null gives "feed-null".
            this.enterSource = "$enterSource-$subEnterSource"
            reqFrom = if (isInitial) REQ_FROM_INITIAL else REQ_FROM_LOAD_MORE
        }
        GameFeedRequests.fetchBottomBarFeed(reqParams).apply {
            subscribe({
                // The original enterParams are handed back along with the response.
                requestCallback.onSuccess(it, enterParams)
            }, {
                requestCallback.onError(it)
            })
        }
    }

    override fun openRelatedLive(
        lifecycle: Lifecycle,
        context: Context,
        awemeInfo: VideoInfo,
        feedResult: FeedResult,
    ) {
        // If the current item is not an Aweme, nothing is opened.
        val currentAweme = awemeInfo.aweme as? Aweme ?: return
        val awemes = ArrayList<Aweme>().apply {
            // Items whose content is not an Aweme are skipped silently.
            feedResult.items.forEach {
                (it.aweme as? Aweme)?.let { item -> add(item) }
            }
        }
        // Copies logExtra so that adding target_aweme_id leaves awemeInfo's own map unchanged.
        val logExtra = LinkedHashMap(awemeInfo.logExtra).apply {
            this["target_aweme_id"] = currentAweme.aid
        }
        val config = GameMixPageEnterConfig(awemes, logExtra)
        RelatedLiveLauncher.open(lifecycle, context, config)
    }

    companion object {
        private const val REQ_FROM_INITIAL = "related_live_refresh"
        private const val REQ_FROM_LOAD_MORE = "related_live_loadmore"
    }
}
