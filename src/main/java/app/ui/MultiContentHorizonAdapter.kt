/*
 * Turns a list of multi-content items into video pages, and turns player events into progress
 * bookkeeping, logging and page advances. onPlayerEvent is the hub: each event may update
 * progressManager, log through logger or the tracker host's logger, or move the source's
 * ViewPager. Every event is then forwarded to source.playerManager. lastIndex, lastEvent,
 * lastPlaybackTime and accumulatedOffset carry state from one event to the next, so time played
 * across items can be summed within one loop of the list. Holders get commands through
 * holderEvents, a single flow whose read-only view eventFlow is handed to every holder when it is
 * created.
 */
package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.AnoleMultiContentItemModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext

class MultiContentHorizonAdapter(source: MultiContentSourceImpl) : BaseListAdapter3<AnoleMultiContentItemModel>(false), DependencyProvider, MultiContentHost, CoroutineContextHolder {
    override fun getDependency(): Any {
        return source
    }

    var holderPosition = 0
    /**
     * Play time from the most recent PlayStateSnapshot; it is added to accumulatedOffset when a
     * PlayCompleteEvent does not wrap the list.
     */
    var lastPlaybackTime = 0
    /**
     * Together with lastEvent, this is written only at the end of onPlayerEvent, so inside the
     * branches both describe the previous event, not the current one.
     */
    var lastIndex = 0
    var lastEvent: PlayerEvent3? = null
    /**
     * Sum of play times of items finished in the current loop; it is added to a snapshot's
     * playTime to give localPlayPosition, and reset to 0 when playback wraps from the last item to
     * the first.
     */
    var accumulatedOffset = 0
    val scope = CoroutineScopeFactory2.createScope()
    val source: MultiContentSource = source
    /**
     * Every holder receives eventFlow, the read-only view of this flow, so each message carries a
     * target position rather than being addressed to one holder.
     */
    val holderEvents = EventFlows.createMutable<HolderEventMessage>()
    val eventFlow = FlowConversions.asReadOnly(holderEvents)
    val throttle = Throttle(200L)
    val logger = MultiContentEventLogger(source.params.logExtra)
    val progressManager = PlayProgressManager(PlayProgressHost(this))

    /**
     * Coroutines started with launch here, such as the emissions in sendEventToHolders, run in
     * scope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun initialize() {
    }

    override fun getItemCount(): Int {
        // Returns 0 while mmItems is null.
        return mmItems?.size ?: 0
    }

    /**
     * 获取当前索引的下一个元素索引
     * @param index 当前索引
     * @return 循环下一个元素索引
     */
    fun nextIndex(index: Int): Int =
            (index + 1) % (source.getModel()?.contentList?.takeIf { it.isNotEmpty() }?.size
                    ?: 1)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MultiContentVideoItemViewHolder) {
            // Sizes the player to the video once attached, then sizes it again on every later
            // layout change of the container.
            holder.adaptSize()
            holder.playerContainer.addOnLayoutChangeListener(holder.layoutChangeListener.value)
        }
    }

    // 在onViewDetachedFromWindow中清理监听器
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MultiContentVideoItemViewHolder) {
            // layoutChangeListener is lazy, so .value is the same instance added on attach, and
            // the removal matches it.
            holder.playerContainer.removeOnLayoutChangeListener(holder.layoutChangeListener.value)
        }
    }

    /**
     * 处理播放器事件：更新各位置的播放进度与播放次数统计，上报埋点并向播放管理器分发事件
     *
     * @param index 当前视图位置
     * @param event 播放器事件
     */
    override fun onPlayerEvent(index: Int, event: PlayerEvent3) {
        // The common tail after this when runs for every event type, including types matched by no
        // branch.
        when (event) {
            is PlayCompleteEvent -> {
                val tracker = progressManager
                // Keeps a copy of records before this item's position is reset to 0 below.
                tracker.savedRecords = ArrayList(tracker.records)
                for (stat in tracker.host.getStats()) {
                    stat.isPlaying = false
                }
                tracker.host.provideEventLogger().logExit(
                    index,
                    tracker.viewCounts[index] ?: 0,
                    ListUtils17.getItem(index, tracker.host.getStats())?.playTime,
                    ListUtils17.getItem(index, tracker.host.getStats())?.vid
                )
                tracker.updatePlaybackPosition(index, 0)
                // When the completed item is not the one that reported last, the previous item's
                // last snapshot time is written to progressManager and logged as a break for
                // lastIndex.
                if(index!=lastIndex){
                    when (lastEvent) {
                        is PlayStateSnapshot -> {
                            val snapshot = lastEvent as PlayStateSnapshot
                            val playTime = snapshot.playTime
                            progressManager.updatePlaybackPosition(lastIndex, playTime)
                            logger.logProductBreak(
                                lastIndex,
                                progressManager.viewCounts[lastIndex] ?: 0,
                                playTime,
                                source.getModel()?.contentList?.let { ListUtils17.getItem(lastIndex, it) }?.videoLength,
                                source.getModel()?.contentList?.let { ListUtils17.getItem(lastIndex, it) }?.vid
                            )
                        }
                    }
                }
                // Tells the holder at the following page to refresh; with three items, index 2
                // targets 0 because nextIndex wraps with a modulo, and an empty or missing content
                // list makes the modulus 1, so the result is 0.
                sendEventToHolders(nextIndex(index), HolderEventRefresh)
                // This check uses lastIndex before it is updated: going from the last item to
                // index 0 clears the loop totals; otherwise the previous snapshot time is added,
                // e.g. an offset of 5000 plus 3000 gives 8000.
                if(lastIndex==itemCount-1 && index==0){
                    lastIndex =0
                    lastPlaybackTime = 0
                    accumulatedOffset = 0
                    lastEvent = null
                }else{
                    accumulatedOffset+=lastPlaybackTime
                    lastPlaybackTime = 0
                }
            }

            is PlayIndexEvent -> {
                progressManager.updatePlaybackPosition(index, event.playTime)
                logger.logProductBreak(
                    index,
                    progressManager.viewCounts[index] ?: 0,
                    event.playTime,
                    source.getModel()?.contentList?.let { ListUtils17.getItem(index, it) }?.videoLength,
                    source.getModel()?.contentList?.let { ListUtils17.getItem(index, it) }?.vid
                )
                // 手动切换后重置播放次数统计
                val tracker = progressManager
                for (key in tracker.viewCounts.keys) {
                    tracker.viewCounts[key] = 1
                }
                tracker.switchOffset = 0
                tracker.maxViewCount = 1
                tracker.savedRecords.clear()
            }

            is PlayStartEvent -> {
                val tracker = progressManager
                // Guards the stats list, so an out-of-range index skips counting and logging but
                // still advances the pager below.
                if (index >= 0 && index < tracker.host.getStats().size) {
                    tracker.viewCounts[index] = (tracker.viewCounts[index] ?: 0) + 1
                    val playTime = ListProtector.get(tracker.host.getStats(), index).playTime
                    if (playTime != null) {
                        tracker.updatePlaybackPosition(index, playTime)
                    }
                    tracker.host.provideEventLogger().logProductComplete(
                        index,
                        tracker.viewCounts[index] ?: 0,
                        ListUtils17.getItem(index, tracker.host.getStats())?.playTime,
                        ListUtils17.getItem(index, tracker.host.getStats())?.playTime,
                        ListUtils17.getItem(index, tracker.host.getStats())?.vid
                    )
                    // A new loop is detected when any item's count exceeds the stored maximum;
                    // e.g. counts {0:2, 1:1} with maxViewCount 1 dispatch PlayLoopEvent(2, sum of
                    // stat play times, switchOffset).
                    val maxCount = ListUtils17.maxValue(tracker.viewCounts.values)
                    if (maxCount > tracker.maxViewCount) {
                        tracker.maxViewCount = maxCount
                        val playerManager = tracker.host.providePlayerManager()
                        var totalPlayTime = 0
                        for (stat in tracker.host.getStats()) {
                            totalPlayTime += stat.playTime ?: 0
                        }
                        playerManager.dispatchProgress(PlayLoopEvent(maxCount, totalPlayTime, tracker.switchOffset))
                    }
                }
                // 处理播放跳转逻辑（最后一个之后回到第一个）
                val nextIdx = nextIndex(index)
                // Advances to the next page; smooth scrolling is off only when wrapping to index
                // 0, so the jump from the last page back to the first has no animation.
                source.getViewPager()?.setCurrentItem(nextIdx, nextIdx != 0)
                if(index==itemCount-1){
                    // 当前元素播放完成之后，如果列表发生循环播放，则重置
                    lastIndex =0
                    lastPlaybackTime = 0
                    accumulatedOffset = 0
                    lastEvent = null
                }
            }

            is PlayBufferEvent -> {
                progressManager.updatePlaybackPosition(index, event.playTime)
            }

            is PlayPauseEvent -> {
                progressManager.updatePlaybackPosition(index, event.playTime)
            }

            is PlayStateSnapshot -> {
                lastPlaybackTime = event.playTime
                // 之前已播放部分的累计时间加上当前播放时间
                val playIndex = accumulatedOffset+event.playTime
                progressManager.updatePlaybackPosition(index, event.playTime)
                // Progress is reported only when the item exists and has a positive videoLength,
                // which also keeps the percentage from dividing by zero.
                source.getModel()?.contentList
                    ?.let { ListUtils17.getItem(index, it) }
                    ?.videoLength
                    ?.takeIf { it > 0 }
                    ?.let { videoLength ->
                        val playerManager = source.playerManager
                        val progressInfo = PlayProgressInfo(
                            position = index,
                            progress = 100 * (event.playTime.toFloat() / videoLength),
                            playPosition = event.playTime + (source.getModel()?.contentList?.let {
                                // playPosition adds the lengths of the items before index, with
                                // minOf clamping to size-1; with lengths [10000, 20000, 15000],
                                // index 2 and playTime 4000 it is 34000, contentTotalTime is 45000
                                // and progress is about 26.7.
                                if (index <= 0 || it.isEmpty()) 0 else {
                                    (0 until minOf(index, it.size - 1)).fold(0) { acc, i ->
                                        acc + (ListUtils17.getItem(i, it)?.videoLength ?: 0)
                                    }
                                }
                            } ?: 0),
                            localPlayPosition = playIndex,
                            maxViewCount = ListUtils17.maxValue(progressManager.viewCounts.values),
                            contentTotalTime = source.getModel()?.contentList?.fold(0){ acc, model ->
                                acc + (model.videoLength ?: 0)
                            } ?: 0,
                        )
                        CommentLogger.logDebug("MultiContentPlayerManager", "playback:$progressInfo")
                        // Listeners are called one after another on the current thread, in the
                        // map's iteration order.
                        for (listener in playerManager.progressListeners.values) {
                            listener.invoke(progressInfo)
                        }
                    }
            }
        }
        // Written after the branches, so the checks above still see the previous event.
        lastIndex = index
        lastEvent = event
        source.playerManager.dispatchProgress(event)
    }

    /**
     * 向ViewHolder发送事件
     * @param position 目标位置
     * @param event 要发送的事件
     */
    fun sendEventToHolders(position: Int, event: HolderEvent) {
        // HolderEventNone is sent without a log line.
        if (event != HolderEventNone) {
            CommentLogger.logDebug(TAG, "sendEventToViewHolders called, $position, ${event.javaClass.simpleName}")
        }

        // Emission starts in a new coroutine on the adapter's scope, so the caller does not wait
        // for collectors.
        launch {
            holderEvents.emit(HolderEventMessage(position, event))
        }
    }
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? MultiContentVideoItemViewHolder
        // A null item or a holder of another type leaves the holder untouched.
        val model = mmItems?.let { ListUtils17.getItem(position, it) }
        if (viewHolder != null && model!=null) {
            val ad = source.getAdState().ad
            // The splash flag makes the holder size against itemView and use Float.MAX_VALUE as
            // its ratio limit.
            val hasAwesomeSplash = !TextUtils.isEmpty(ad?.splashInfo?.awesomeSplashId)
            val smartImageView = source.getCoverBitmap()

            CommentLogger.logDebug(
                MultiContentVideoItemViewHolder.TAG,
                "bind at position:$position productVid:${model.vid}",
            )
            viewHolder.model = model
            viewHolder.hasAwesomeSplash = hasAwesomeSplash
            viewHolder.bindPosition = position
            val cover = model.cover
            // Page 0 reuses the source's cover bitmap when there is one; other pages, or page 0
            // without it, load model.cover on the io dispatcher.
            if (viewHolder.bindPosition == 0 && smartImageView != null) {
                viewHolder.coverImage.setImageBitmap(smartImageView)
            } else if (cover != null) {
                CoroutineScopeFactory2.scopeOf(AppDispatchers.io).launch {
                    CoverImageLoader.load(cover, viewHolder)
                }
            }


            // Set to null when vid or urlList is missing, so a recycled holder does not keep the
            // previous item's task.
            viewHolder.loadTask = model.vid?.let {
                val urlList = model.urlList ?: return@let null
                LoadTask(VideoLoadRequest(it, urlList, viewHolder, model))
            }
            // Sizes the holder again now that model and hasAwesomeSplash are set; this does
            // nothing until the view is attached.
            viewHolder.adaptSize()
        }
    }

    /**
     * Each holder gets this adapter as host and the shared eventFlow.
     */
    override fun onCreateBasicViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = MultiContentVideoItemViewHolder(
            ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(parent?.context),R.layout.mj,parent,false),
            this,
            eventFlow
    )

    companion object {
        private const val TAG = "MultiContentHorizonAdapter"
    }
}
