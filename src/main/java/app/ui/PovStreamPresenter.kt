package app.ui

import Y.AObserverS196S0100000_9

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.MultiVideoPatch
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS536S0100000_9

/**
 * 下游 pov 多视频盘面的数据同步与流式进度状态管理 Presenter
 *
 * 职责：
 * 1. 接入后端 SSE 流式：[onStreamEvent] 增量合并 patch 到 [SearchMixFeed.top1MultiSummary]
 * 2. [onStreamFallback] 流式失败时重置状态并追加重试项，
 *    [onStateChanged] 命中终态（STREAM_FAIL / FAIL / SUCCESS / IN_CACHE）时清理占位视频
 */
class PovStreamPresenter(
    feedCallback: SearchFeedCallback,
    val viewTracker: ViewTracker<*>,
    reference: WeakReference<*>,
) : ListState11<VisualSearchAiCardOriginData>() {

    val feedCallback: PovFeedListener = feedCallback

    val observer = AObserverS196S0100000_9(this, 77)

    /**
     * 外部注入的校验钩子：开关开启且状态为 DATA_READY 时，返回 false 则不向回调透传该状态。
     */
    var platformGateValidator: (() -> Boolean)? = null

    var streamStarted: Boolean = false
    var summaryJob: DecodeTask? = null
    var cardJob: DecodeTask? = null

    override fun onStateChanged(newState: LoadState42) {
        // 终态：取消进度任务并移除占位视频
        if (FlagHolder.isTabEnabled() && newState == LoadState42.STREAM_FAIL || newState == LoadState42.FAIL || newState == LoadState42.SUCCESS || newState == LoadState42.IN_CACHE) {
            summaryJob?.LIZ(null)
            summaryJob = null
            cardJob?.LIZ(null)
            cardJob = null
            if (removePlaceholderVideo()) {
                requestParam?.data?.searchMixFeed?.let { feed ->
                    feedCallback.onStatusChanged(feed, this)
                }
            }
            ThreadDispatchHelper.postDelayed(0L, AwS536S0100000_9(this, 1533))
        }

        if (PovSearchSettings.dataReadyGateEnabled.value && newState == LoadState42.DATA_READY) {
            val validator = platformGateValidator
            // 校验未通过时不向回调透传状态
            if (validator != null && !validator.invoke()) return
            feedCallback.onLoadStateChanged(newState, this)
        } else {
            feedCallback.onLoadStateChanged(newState, this)
        }
    }

    override fun onStreamEvent(event: StreamEventResponse) {
        if (!streamStarted) {
            streamStarted = true
            feedCallback.onStatusChanged(true, this)
        }
        summaryJob?.LIZ(null)
        cardJob?.LIZ(null)
        val placeholderRemoved = removePlaceholderVideo()
        // 1) patch 合并进 MultiVideo 列表
        event.top1MultiSummaryPatch?.multiVideoPatchList?.forEach { applyPatch(it) }
        // 2) 顶层摘要体的 summaryInfo 也合并
        event.top1MultiSummaryPatch?.firstLevelFieldPatch?.let { patchSummary ->
            requestParam?.data?.searchMixFeed?.let { feed ->
                feed.top1MultiSummary = feed.top1MultiSummary?.copy(
                    summaryInfo = patchSummary.summaryInfo,
                )
            }
        }
        // 3) 每批 patch 都刷新盘面；移除过占位视频时额外刷新一次
        requestParam?.data?.searchMixFeed?.let { feed ->
            if (placeholderRemoved) feedCallback.onStatusChanged(feed, this)
            feedCallback.onStatusChanged(feed, this)
        }
        // 4) 仅 pov 卡片重新启动进度任务
        if (!FlagHolder.isTabEnabled()) return
        val feed = requestParam?.data?.searchMixFeed ?: return
        if (!feed.isVisualSearchOnlinePovCard()) return
        val cardProfile = feed.cardProfile
        if (cardProfile == null || !CardProfileChecker.isSupported(cardProfile)) return
        if (streamStarted) {
            cardJob?.LIZ(null)
            cardJob = CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
                null,
                null,
                StartLoadingToFailAction(this, null),
                3,
            )
        }
        summaryJob?.LIZ(null)
        summaryJob = CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
            null,
            null,
            ResetLoadingTimerAction(this, null),
            3,
        )
    }

    override fun onStreamFallback() {
        if (FlagHolder.isTabEnabled()) {
            // 重置前记录流式是否已启动
            val insideStream = streamStarted
            val placeholderActive = requestParam?.data?.searchMixFeed?.let {
                it.isVisualSearchOnlinePovCard() && it.cardProfile?.let(CardProfileChecker::isSupported) == true
            } == true
            resetStream()
            if (!placeholderActive || !insideStream) {
                onStateChanged(LoadState42.FAIL)
                return
            }
            onStateChanged(LoadState42.STREAM_FAIL)
            removePlaceholderVideo()
            // 失败态写入重试项
            applyPatch(MultiVideoPatch(
                OP_APPEND,
                -1,
                MultiVideo(
                    null, null, null, null, null, ERROR_TYPE_RETRY, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, 0, 0, null, null, null, null, null, null,
                    null, null,
                ),
            ))
            requestParam?.data?.searchMixFeed?.let { feed ->
                feedCallback.onStatusChanged(feed, this)
            }
        } else {
            resetStream()
            onStateChanged(LoadState42.FAIL)
            val feed = requestParam?.data?.searchMixFeed ?: return
            if (!feed.isVisualSearchOnlinePovCard()) return
            val cardProfile = feed.cardProfile
            if (cardProfile == null || !CardProfileChecker.isSupported(cardProfile)) return
            removePlaceholderVideo()
            // 失败态写入重试项
            applyPatch(MultiVideoPatch(
                OP_APPEND,
                -1,
                MultiVideo(
                    null, null, null, null, null, ERROR_TYPE_RETRY, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, 0, 0, null, null, null, null, null, null,
                    null, null,
                ),
            ))
            requestParam?.data?.searchMixFeed?.let { updatedFeed ->
                feedCallback.onStatusChanged(updatedFeed, this)
            }
        }
    }

    /** 重置流式状态：取消加载与进度任务、通知回调流式结束并移除占位视频 */
    fun resetStream() {
        loadJob?.LIZ(null)
        streamStarted = false
        feedCallback.onStatusChanged(false, this)
        summaryJob?.LIZ(null)
        summaryJob = null
        cardJob?.LIZ(null)
        cardJob = null
        removePlaceholderVideo()
        ThreadDispatchHelper.postDelayed(0L, AwS536S0100000_9(this, 1533))
    }

    /**
     * 把单条 patch（append / insert / remove / replace）应用到现有 [Top1MultiSummary.multiVideo]
     */
    fun applyPatch(patch: MultiVideoPatch) {
        val feed = requestParam?.data?.searchMixFeed ?: return
        val list = feed.top1MultiSummary?.multiVideo.run {
            when (this) {
                is CopyOnWriteArrayList<MultiVideo> -> this
                null -> CopyOnWriteArrayList()
                else -> CopyOnWriteArrayList(this)
            }
        }
        when (patch.op) {
            OP_APPEND -> patch.value?.let { list.add(it) }
            OP_INSERT -> {
                val index = patch.index.coerceAtLeast(0).coerceAtMost(list.size)
                patch.value?.let { list.add(index, it) }
            }
            OP_REMOVE -> if (patch.index in list.indices) list.removeAt(patch.index)
            OP_REPLACE -> if (patch.index in list.indices) {
                list.removeAt(patch.index)
                patch.value?.let { list.add(patch.index, it) }
            }
        }
        feed.top1MultiSummary = feed.top1MultiSummary?.copy(multiVideo = list)
    }

    /** 删除列表中类型=占位视频项，返回是否进行过删除操作 */
    fun removePlaceholderVideo(): Boolean {
        val feed = requestParam?.data?.searchMixFeed ?: return false
        val summary = feed.top1MultiSummary ?: return false
        var items = summary.multiVideo ?: return false
        if (items.isEmpty()) return false
        if (!items.any { it.type == STREAM_PLACEHOLDER_TYPE }) return false
        // 已是 CopyOnWriteArrayList 时原地删除，否则在副本上删除
        if (items !is CopyOnWriteArrayList<*>) {
            items = CopyOnWriteArrayList(items)
        }
        CollectionFilters.filterInPlace(items, AFwS231S0000000_9.`get$arr$`(348), true)
        feed.top1MultiSummary = feed.top1MultiSummary?.copy(multiVideo = items)
        return true
    }

    companion object {
        /** 流式占位视频的 MultiVideo.type */
        private const val STREAM_PLACEHOLDER_TYPE = 900002
        private const val ERROR_TYPE_RETRY = 900001

        private const val OP_APPEND = "append"
        private const val OP_INSERT = "insert"
        private const val OP_REMOVE = "remove"
        private const val OP_REPLACE = "replace"
    }
}
