/*
 * Loads a game's hashtag list page by page and reports which hashtags appear on screen.
 * requestHashTags fetches a page using requestParams. Scroll-to-bottom events relayed through
 * onTabEvent fetch the next page at an offset equal to the loaded count, and isLoadingMoreHashTag
 * keeps those loads from overlapping. Results go to consumer objects that are given this card, so
 * they share its fields such as mixHashTags, hasMore and the adapter. On finger release,
 * onTabEvent reports a show event once per hashtag id whose item lies inside the card bounds.
 */
package app.ui

import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi
import java.util.concurrent.atomic.AtomicBoolean
import webcast.api.game_station.GameDetailHotHashtagResponse
import webcast.api.game_station.GameDetailHotHashtagResponse.ResponseData.GameHashtag

class GameHashTagCard {

    var context: MixPageCard? = null
    var container: ViewGroup? = null
    var hashTagsRecyclerView: RecyclerView? = null
    var statusView: StatusView? = null
    var videoCardShowAction: VideoCardShowAction? = null
    var hashTagAdapter: HashtagListAdapter? = null
    /**
     * While false, scrolling to the bottom sends no request; markNoMoreHashTags clears it.
     */
    var hasMore: Boolean = false
    /**
     * Set before a load-more request and checked first, so repeated scroll-to-bottom events send
     * only one request at a time; markNoMoreHashTags clears it.
     */
    val isLoadingMoreHashTag = AtomicBoolean(false)
    var tabView: View? = null
    /**
     * Shared by the first and later requests; runWhenScrollToBottom overwrites offset, so a later
     * requestHashTags reuses the last offset.
     */
    val requestParams = ApiRequestHashTagParameters()
    /**
     * Loaded hashtags in adapter order; visible positions index it directly, and its size becomes
     * the next page's offset.
     */
    val mixHashTags = mutableListOf<GameHashtag>()

    // Ids of hashtags whose show event has already been reported
    val exposedHashtagIds = mutableSetOf<String>()

    /**
     * Posts ShowHashTagsTask to the tab view, signals hashTagLoading, then requests with the
     * current parameters; retry(3L) resubscribes up to three more times on error before
     * HashTagErrorConsumer runs.
     */
    fun requestHashTags() {
        tabView?.let {
            LiveUtils.post(it, ShowHashTagsTask(this))
        }
        context?.let {
            it.hostView?.eventCenter?.notify(true, "hashTagLoading")
        }
        ServiceLocator.getInstance().get(GameDetailPageApi::class.java)
            .requestAnchorGameDetailHashTags(
                requestParams.gameId,
                requestParams.gameTagId,
                requestParams.limit,
                requestParams.offset
            )
            .retry(3L)
            .compose(ResponseMapper<GameDetailHotHashtagResponse>())
            .subscribe(
                HashTagRequestSuccessConsumer(this),
                HashTagErrorConsumer(this)
            )
    }

    /**
     * Shows the container with an empty status whose retry action is ResetHashTagsLayout; the 24
     * dp button margin is converted to pixels first.
     */
    fun showEmptyState() {
        container?.let {
            ViewUtils.setVisible(it)
        }

        statusView?.let {
            val status = EmptyStatus()
            StatusBuilder.setupErrorStateWithRetry(
                status,
                ResetHashTagsLayout(this@GameHashTagCard)
            )
            it.setStatus(status)
        }
        statusView?.setButtonTopMargin(ResourceUtils.dpToPx(24f))
    }

    /**
     * Ends paging: clearing the loading flag and hasMore makes later scroll-to-bottom events
     * return early, then NotifyLoadingItemTask is posted on the adapter's recycler view.
     */
    fun markNoMoreHashTags() {
        Logger.info(GameHashTagCardTag, "Mark No more hash tags")
        isLoadingMoreHashTag.set(false)
        hasMore = false
        hashTagAdapter?.let { adapter ->
            adapter.noMore = false
            adapter.card.hashTagsRecyclerView?.let {
                LiveUtils.post(it, NotifyLoadingItemTask(adapter))
            }
        }
    }

    /**
     * Acts only while the recycler view shows hashTagAdapter; if both are null the comparison is
     * still true, and other tags are ignored.
     */
    fun onTabEvent(tag: String?) {
        if (hashTagsRecyclerView?.adapter == hashTagAdapter) {
            Logger.info(
                GameHashTagCardTag,
                "HashTagTab is showing：${tag.toString()}"
            )
        } else {
            Logger.info(GameHashTagCardTag, "HashTagTab is NOT showing")
            return
        }
        when (tag) {
            ScrollToBottom -> {
                runWhenScrollToBottom()
            }

            RecyclerViewOnActionUp -> {
                updateExposedHashtagIds()
            }
        }
    }

    // Reports a show event once for every visible hashtag whose item lies inside the card
    private fun updateExposedHashtagIds() {
        if (mixHashTags.isEmpty()) return
        // Each reported id is added to the set, so once the set is as large as the list there is
        // nothing left to report.
        if (mixHashTags.size <= exposedHashtagIds.size) return

        val recyclerView = this.hashTagsRecyclerView ?: return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Also stops on NO_POSITION (-1) and when position 0 is the last visible one.
        if (lastVisibleItemPosition <= 0) return
        if (mixHashTags.size >= lastVisibleItemPosition) {
            var index = firstVisibleItemPosition
            while (index <= lastVisibleItemPosition) {
                // getOrNull skips positions past the end of mixHashTags.
                ListUtils.getOrNull(mixHashTags, index)?.let { item ->
                    if (!exposedHashtagIds.contains(item.hashtagId)) {
                        layoutManager.findViewByPosition(index)?.let { view ->
                            val loc = IntArray(2)
                            view.getLocationOnScreen(loc)

                            val left = loc[0]
                            val top = loc[1]

                            // With no context the size is 0x0, so no bound check passes and
                            // nothing is reported.
                            val size = context?.getCardSize() ?: Size(0, 0)
                            // The item's top-left screen point must lie inside the card size: for
                            // a 1080x600 card, a view at (200, 650) fails because 650 >= 600, and
                            // it can be reported on a later release.
                            if (left >= 0 && left < size.width && top >= 0 && top < size.height) {
                                exposedHashtagIds.add(item.hashtagId)
                                val hostView = context?.hostView
                                val hashtagName = item.hashtagName
                                // Order is one-based: position 0 reports hashtag_order 1.
                                val order = index + 1
                                val event = EventLogger.newEvent("livesdk_gamepad_hashtag_show")
                                event.appendParams(
                                    LiveUtils.asParams(
                                        GameTrackUtils.commonParams(hostView?.let { GameTrackUtils.getTrackInfo(it) })
                                    )
                                )
                                event.addParam(hashtagName, "hashtag_name")
                                event.addParam(order, "hashtag_order")
                                event.addParam("videos", "tab_name")
                                val subTabName = GameTrackUtils.getString(
                                    hostView?.let { GameTrackUtils.getTabInfo(it) },
                                    "sub_tab_name"
                                ) ?: ""
                                event.addParam(subTabName, "sub_tab_name")
                                event.report()
                            }
                        }
                    }
                }
                if (index == lastVisibleItemPosition) {
                    return
                } else {
                    index++
                }
            }
        }
    }

    private fun runWhenScrollToBottom() {
        if (!hasMore) {
            Logger.info(GameHashTagCardTag, "No more hash tags, return")
            return
        }

        Logger.info(GameHashTagCardTag, "hasMore & load more hash tags")
        if (isLoadingMoreHashTag.get()) {
            Logger.info(GameHashTagCardTag, "now loading ,return")
            return
        }

        // Set before the request so events arriving in the meantime return early.
        isLoadingMoreHashTag.set(true)
        context?.let {
            it.hostView?.eventCenter?.notify(true, "hashTagLoading")
        }
        // The next page starts after what is loaded: with 20 hashtags the request asks from offset
        // 20 with the same limit.
        requestParams.offset = mixHashTags.size
        // Success goes to HashTagMoreSuccessConsumer instead of the first-page consumer, and
        // errors go to HashTagErrorHandler.
        ServiceLocator.getInstance().get(GameDetailPageApi::class.java)
            .requestAnchorGameDetailHashTags(
                requestParams.gameId,
                requestParams.gameTagId,
                requestParams.limit,
                requestParams.offset
            )
            .retry(3L)
            .compose(ResponseMapper<GameDetailHotHashtagResponse>())
            .subscribe(
                HashTagMoreSuccessConsumer(this),
                HashTagErrorHandler(this)
            )
    }

    companion object {
        const val GameHashTagCardTag = "GameHashTagCard"
        const val ScrollToBottom = "scroll_to_bottom"
        const val RecyclerViewOnActionUp = "on_action_up"
    }

}
