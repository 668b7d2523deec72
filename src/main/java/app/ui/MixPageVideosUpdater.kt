/*
 * Applies one mix-page video load result to a VideoFeedCard as a Runnable inside a trace section.
 * A refresh result either reports the error and runs the card's failure path, or replaces the
 * card's video list, builds an adapter sized from the card width, wires player and scroll helpers
 * and posts layout and binding tasks to the card's views. A non-refresh result appends the new
 * page to the existing list and notifies the adapter. The shared state lives on the card:
 * videoItems, adapter, playerManager, isLoadingMore and the view references.
 */
package app.ui

import android.util.Size
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixLiveAutoPlaySetting
import com.ss.android.ugc.tiktok.lite.R

/**
 * Pairs the event to apply with the card it mutates; each instance applies one event.
 */
class MixPageVideosUpdater(
    val result: MixVideosChangedEvent,
    val card: VideoFeedCard,
) : Runnable {

    /**
     * Throwables accepted by CrashGuard.shouldCatch are swallowed and the trace section is then
     * ended; any other throwable is rethrown before the end call.
     */
    override fun run() {
        TraceSection.begin("VideoFeedCard@7810.onMixPageVideosChanged\$1")
        try {
            applyPageResult()
        } catch (e: Throwable) {
            // 只吞掉允许捕获的异常，其余继续抛出
            if (!CrashGuard.shouldCatch(e)) {
                throw e
            }
        }
        TraceSection.end("VideoFeedCard@7810.onMixPageVideosChanged\$1")
    }

    /**
     * Branches on isRefresh: a refresh replaces the list or reports failure, anything else is
     * treated as a further page.
     */
    fun applyPageResult() {
            if (result.isRefresh) {
                if (!result.success) {
                    val error = result.error
                    Logger.error("VideoFeedCard", "onGameDetailVideosRespError", error)
                    // Error reporting needs the error object; with a null error only the loading
                    // event, the error task and onLoadingFailed run.
                    if (error != null) {
                        card.reportError(
                            3004,
                            ErrorMessages.errorMessage(error)
                        )

                        reportWithCommonMetric(
                            "VideoFeedCard.onGameDetailVideosRespError",
                            error,
                        )
                    }
                    // info load状态
                    card.sendEvent(false, "hashTagLoading")

                    card.loadingView?.safePost(GameDetailErrorTask(card))
                    card.onLoadingFailed()
                } else {
                    val videos = result.videos
                    card.sendEvent(false, "hashTagLoading")
                    // Clearing before addAll makes a refresh replace earlier items instead of
                    // appending to them.
                    card.videoItems.clear()
                    card.videoItems.addAll(videos)
                    card.relayoutContainer()
                    val layoutType = card.layoutType()
                    // Without a measured size the width counts as 0, which makes itemSize
                    // negative.
                    val size = getCardSize(card) ?: Size(0, 0)
                    val move = VideoFeedCard.HORIZONTAL_PADDING
                    // Splits the width over layoutType columns after both paddings and layoutType
                    // spacings; for example width 400, padding 16, spacing 8 and two columns gives
                    // (400 - 32 - 16) / 2 = 176, and the adapter gets 176 times the constant,
                    // rounded.
                    val itemSize =
                        (size.width - 2 * move - VideoFeedCard.ITEM_SPACING * layoutType) / layoutType
                    card.recyclerView?.setPadding(move, 0, move, 0)
                    val adapter =
                        VideoFeedAdapter(
                            card,
                            card.context,
                            card.videoItems,
                            DimensionUtils.roundToInt(itemSize * 2.1052632f)
                        )
                    // Both branches set the same adapter; only off the home tab with auto-play on
                    // does it also observe scrolling and post a PlayerScrollTask after 1000 ms.
                    if (ErrorMessages.isHomeTab(card) || !GameLivePartnershipMixLiveAutoPlaySetting.getVideoAutoPlay()) {
                        card.adapter = adapter
                    } else {
                        card.adapter = adapter
                        val imprListener = IndexLineListener3(card)
                        card.recyclerView?.let { RecyclerViewScrollObserver(it, imprListener) }
                        card.recyclerView?.safePostDelayed(PlayerScrollTask(card), 1000L)
                    }
                    val cardHolder = VideoCardHolder(card, card.presenterRegistryLazy.value)
                    card.playerManager = cardHolder
                    // The holder is always stored as playerManager, but the adapter only receives
                    // it when auto-play is enabled.
                    if (GameLivePartnershipMixLiveAutoPlaySetting.getVideoAutoPlay()) {
                        adapter.videoCardHolder = cardHolder
                    }
                    run {

                        if (ErrorMessages.isHomeTab(card)) {
                            card.clearEmptyState()
                            if (card.videoItems.isEmpty()) {
                                Logger.info(
                                    "VideoFeedCard",
                                    "No element in HomeTab hide the card"
                                )
                                card.hideCard()
                                // Leaves only the run block; the response task and the empty check
                                // below still run.
                                return@run
                            }
                            card.rootLayout?.visibility = View.VISIBLE
                            card.emptyView?.setText(DisplayUtils.getString(R.string.nyn))
                            val gameInfoState = card.cardData.host.getGameInfoState()
                            val seeAmeAllUrl = gameInfoState?.optString("target_tab_class")
                            // The see-all entry appears only when esportFlag is true and
                            // target_tab_class has text; otherwise it is hidden and its click
                            // listener removed.
                            if (card.host.getContentView().esportFlag == true && seeAmeAllUrl.hasText()) {
                                card.errorView?.setText(DisplayUtils.getString(R.string.uzi))
                                card.errorView?.visibility = View.VISIBLE
                                card.errorView?.setOnClickListener(
                                    VideoFeedSeeAllClickListener(
                                        card,
                                        seeAmeAllUrl
                                    )
                                )
                            } else {
                                card.errorView?.visibility = View.GONE
                                card.errorView?.setOnClickListener(null)
                            }
                            // Home tab cap: 4 items for a two-column layout, otherwise one row,
                            // e.g. 3 for layoutType 3.
                            val limit = if (layoutType == 2) 4 else layoutType
                            if (card.videoItems.size > limit) {
                                card.videoItems.subList(limit, card.videoItems.size).clear()
                            }
                        } else {
                            card.rootLayout?.visible()
                            if (!card.hasMoreData) {
                                card.clearEmptyState()
                            }
                        }
                        // Built after any trimming; binding is posted to the recycler view rather
                        // than done inline.
                        val layoutManager = GridLayoutManager(card.context, layoutType)
                        layoutManager.spanSizeLookup =
                            VideoSpanSizeLookup(card, layoutManager)
                        card.recyclerView?.safePost(BindVideoDataTask(card, layoutManager))
                        // Tab-to-list scroll sync is set up only off the home tab and only when
                        // both views exist.
                        if (!ErrorMessages.isHomeTab(card)) {
                            card.tabScrollView?.let { tabScroll ->
                                card.recyclerView?.let { recyclerView ->
                                    card.scrollHelper =
                                        FeedTagsScroller(tabScroll, recyclerView).also {
                                            it.scrollEndCallback = VideoCardScrollAction(card)
                                        }
                                }
                            }
                        }
                    }
                    card.loadingView?.safePost(
                        GameDetailResponseTask(
                            card
                        )
                    )
                    // An empty refresh still posts the response task, then reports failure and
                    // calls onLoadingFailed.
                    if (card.videoItems.isEmpty()) {
                        card.reportError(3005, "")
                        card.onLoadingFailed()
                    }
                }
            } else {
                // The inserted range starts at the old size; 10 existing items plus 5 new ones
                // notify positions 10 to 14.
                val start = card.videoItems.size
                val videos = result.videos
                card.videoItems.addAll(videos)
                card.adapter?.notifyItemRangeInserted(start, videos.size)
                card.isLoadingMore.set(false)

                // info load状态
                card.sendEvent(false, "hashTagLoading")

                card.isLoadingMore.set(false)
                // When the result says no further pages exist, the empty state is cleared.
                if (!result.hasMore) {
                    card.clearEmptyState()
                }
            }
        }
    }
