package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.model.DramaContentType
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene
import com.ss.android.ugc.aweme.model.MiniDramaTabConfigResponse
import com.ss.android.ugc.aweme.series.feed.nujinsertion.DramaNUJInsertionTask
import com.ss.android.ugc.aweme.series.feed.nujinsertion.component.DramaNUJCardPanelComponent
import kotlin.jvm.internal.AFwS196S0000000_19

object DramaDnuFacade {
    val feedLoader = DramaDnuFeedLoader()
    val state = DramaDnuState(feedLoader)
    val nujTask = LazyFactory.create(AFwS196S0000000_19.`get$arr$`(185))

    @JvmStatic
    fun suppress() {
        state.suppressed = true
    }

    @JvmStatic
    fun resolveCardAweme(): Aweme? {
        val card = feedLoader.cardResponse
        if (card?.contentType != DramaContentType.DRAMA_CONTENT_TYPE_VIDEO) return null
        val feedService = SeriesFeedServiceProvider.getFeedService()
        val isPreviewMode = feedService?.getTopFeed() != null &&
            state.tabStatus == PlayerSource.DRAMA_TAB_PRELOAD
        return if (isPreviewMode) {
            feedLoader.cardResponse?.cardInfo
        } else if (feedLoader.cardResponse?.insertScene == DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_DRAMA_TAB) {
            // The drama tab prefers its fallback aweme over the card itself
            feedLoader.cardResponse?.tabFallbackAweme ?: feedLoader.cardResponse?.cardInfo
        } else {
            feedLoader.cardResponse?.cardInfo
        }
    }

    @JvmStatic
    fun getCardPanelKClass() = DramaNUJCardPanelComponent::class

    @JvmStatic
    fun getNujInsertionTask(): DramaNUJInsertionTask {
        return nujTask.value as DramaNUJInsertionTask
    }

    @JvmStatic
    fun isVideoDramaShowing(): Boolean {
        val card = feedLoader.cardResponse
        return card?.contentType == DramaContentType.DRAMA_CONTENT_TYPE_VIDEO && !state.suppressed
    }

    @JvmStatic
    fun insertCardIntoList(dataList: List<Aweme>): Int {
        val card = state.pendingCard ?: return -1
        val cardInfo = card.cardInfo ?: return -1
        return when (card.insertScene) {
            DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_FYP -> {
                cardInfo.appendMobParam("is_from_series_dnu_insertion", "1")
                cardInfo.appendMobParam("series_dnu_insertion_position", "2")
                ListProtector.add(dataList, 1, cardInfo)
                1
            }
            DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_INNER_FEED -> {
                state.interceptor = true
                cardInfo.appendMobParam("is_from_series_dnu_insertion", "1")
                cardInfo.appendMobParam("series_dnu_insertion_position", "1")
                ListProtector.add(dataList, 0, cardInfo)
                0
            }
            DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_DRAMA_TAB -> -1
            else -> -1
        }
    }

    @JvmStatic
    fun getTabConfig(): RxStream<MiniDramaTabConfigResponse>? {
        return MiniDramaApiProvider.getApi()?.getTabConfig()
    }

    @JvmStatic
    fun updateViewed() {
        state.interceptor = true
    }

    @JvmStatic
    fun onNujFinished() {
        state.nujFinished = true
        val elapsed = System.currentTimeMillis() - DramaFeedCardReporter.startTime
        DramaFeedCardReporter.reportStage(
            CardStage.NUJ_FINISHED,
            duration = elapsed,
            insertScene = DramaFeedCardReporter.lastInsertScene,
            contentType = DramaFeedCardReporter.lastContentType,
            hasValidData = DramaFeedCardReporter.hasValidVideoData,
        )
    }

    @JvmStatic
    fun reset() {
        val loader = state.feedLoader
        loader.listeners.clear()
        loader.cardResponse = null
        loader.disposableFeedCard?.dispose()
        loader.disposableTabConfig?.dispose()
    }

    @JvmStatic
    fun addDataListener(callback: FeedCardListener) {
        feedLoader.addListener(callback)
    }

    @JvmStatic
    fun removeDataListener(callback: FeedCardListener) {
        val listeners = feedLoader.listeners
        listeners.remove(callback)
        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("removeDramaNUJDataListener rest list : ")
                .append(feedLoader.listeners.size)
        )
    }
}
