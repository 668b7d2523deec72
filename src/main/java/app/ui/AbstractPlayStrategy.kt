/*
 * Picks which registered video item plays in a scrolling feed, based on how much of each item's
 * view lies inside a vertical band on screen. Items are kept in a copy-on-write list that
 * registerItem and unregisterItem change, and either call can start a scan when firstResume is
 * set. triggerPlay scores each item's visibility, reports it through requestPlay, and then hands
 * candidates to tryPlay, in list order or by distance to a target point, until one is accepted. If
 * none is accepted, the shared currentItem is muted. Several methods cast this to
 * MixMallPlayStrategy, so only subclasses of that type can use them without a ClassCastException.
 */
package app.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

internal abstract class AbstractPlayStrategy : MallPlayService {

    /**
     * While false, triggerPlay returns at once, and the inertia-scroll callback does not call it.
     */
    var attached = false

    /**
     * Created on the first non-null registration. Copy-on-write, so forEach and find in
     * triggerPlay walk a snapshot even while items are added or removed.
     */
    var items: CopyOnWriteArrayList<VideoPlayerItem?>? = null

    /**
     * Screen-y limits of the band used for visibility, filled once by the first scan that finds
     * the outer recycler; the top includes the feature tab height.
     */
    var topBound: Int? = null
    var bottomBound: Int? = null
    /**
     * Set only when registerCallback returns true, so each later registration retries the hook
     * until one succeeds.
     */
    var inertiaRegistered = false

    /**
     * The item last accepted by tryPlay; volatile so a write from one thread is seen by readers on
     * another.
     */
    @Volatile
    var currentItem: VideoPlayerItem? = null

    /**
     * Clears playEnd on every registered item; null entries are skipped.
     */
    fun onRefresh() {
        items?.forEach { item ->
            item?.playEnd = false
        }
    }

    override fun registerItem(item: VideoPlayerItem?) {
        DsaLogger.logPerf("MixMallPlayer", "registerItem: $item, src:${item?.mediaSrc}")
        // Null items are logged and then ignored. addIfAbsent keeps a repeated registration from
        // adding a duplicate.
        item ?: return
        if (items == null) {
            items = CopyOnWriteArrayList()
        }
        items?.addIfAbsent(item)
        if ((this as MixMallPlayStrategy).firstResume) {
            DsaLogger.logPerf("MixMallPlayer", "registerItem: triggerPlay before scroll")
            triggerPlay(true, false)
        }
        if (!inertiaRegistered && MixMallLoadConfigs.isScrollPlayEnabled) {
            val config = item.config
            if (config != null && config.inertiaPlay == 1) {
                DsaLogger.logPerf("MixMallPlayer", "register inertia scroll...")
                // registered is a nullable Boolean because containerCallback may be null; the idle
                // time passed to the callback is only logged.
                val registered = item.containerCallback?.registerCallback { scrollIdleTime ->
                    DsaLogger.logPerf(
                        "MixMallPlayer",
                        "onInertiaScrolled. scrollIdleTime:$scrollIdleTime"
                    )
                    if (attached) {
                        // With scanItem false no visibility is recomputed, so hasVisibleMedia
                        // stays false and noVisibleAbort decides, together with the scroll-play
                        // config, whether selection runs.
                        triggerPlay(false, true)
                    }
                }
                if (registered == true) {
                    inertiaRegistered = true
                }
                DsaLogger.logPerf("MixMallPlayer", "register inertia scroll res: $registered")
            }
        }
    }

    /**
     * Holds this instance's monitor for the removal and the token check.
     */
    @Synchronized
    override fun unregisterItem(item: VideoPlayerItem?) {
        DsaLogger.logPerf("MixMallPlayer MMKLive ${hashCode()}", "unregisterItem")
        item ?: return
        this.items?.remove(item)
        if (MixMallLoadConfigs.isPauseOnUnregister && currentItem != null) {
            // pause the current media once no registered item shares its play token
            if (this.items?.any { it?.playToken == currentItem?.playToken } != true) {
                // Muting is how this class pauses media. Clearing currentItem makes the next
                // tryPlay treat any item as a new token.
                currentItem?.muted = true
                DsaLogger.logPerf(
                    "MixMallPlayer MMKLive ${hashCode()}",
                    "pauseMedia"
                )
                currentItem = null
            }
        }
        // Repeats the scan so the removal is reflected at once while firstResume is set.
        if ((this as MixMallPlayStrategy).firstResume) {
            DsaLogger.logPerf(
                "MixMallPlayer MMKLive ${hashCode()}",
                "triggerPlay  before scroll"
            )
            triggerPlay(true, false)
        }
    }

    /**
     * scanItem recomputes visibility for every item; noVisibleAbort skips selection when that scan
     * found no item for which requestPlay returned true.
     */
    override fun triggerPlay(scanItem: Boolean, noVisibleAbort: Boolean) {
        if (!attached) {
            DsaLogger.logFallback()
            return
        }
        val listData: CopyOnWriteArrayList<VideoPlayerItem?>? = items
        var hasVisibleMedia = false
        if (scanItem && listData != null) {
            listData.forEach { item ->
                var isVisible = false
                if (item != null) {
                    val itemView = item.itemView
                    if (itemView != null) {
                        val itemHeight = itemView.height
                        // A zero-height view stays invisible. A measured view counts as visible
                        // until bounds exist to measure it against.
                        if (itemHeight > 0) {
                            isVisible = true
                            // When no MixMallNestedRecyclerView ancestor is found, result is null,
                            // both bounds stay null, and the next scan tries again.
                            if (topBound == null || bottomBound == null) {
                                val strategy = this as MixMallPlayStrategy
                                val result = item.itemView?.let { itemView ->
                                    val outerView =
                                        ViewFinder9.findAncestorOfType(
                                            itemView,
                                            MixMallNestedRecyclerView::class.java
                                        )
                                    outerView?.let {
                                        val location = IntArray(2)
                                        outerView.getLocationOnScreen(location)
                                        var featureTabHeight = 0
                                        val featureTabView =
                                            outerView.findViewById<View>(R.id.g5v)
                                        // The tab shrinks the band only when it is shown and has
                                        // non-zero size.
                                        if (featureTabView != null && featureTabView.visibility == View.VISIBLE && featureTabView.height > 0 && featureTabView.width > 0) {
                                            featureTabHeight = featureTabView.height
                                        }
                                        val fastSlideProhibitPlayData =
                                            PlayStrategyHolder.strategyModel.value.fastSlideProhibitPlay
                                        // A negative fastSlideProhibitPlay turns off the speed
                                        // watch; the value is in dp and compared in px.
                                        if (fastSlideProhibitPlayData >= 0) {
                                            val valve = DensityUtils3.dpToPx(fastSlideProhibitPlayData)
                                            if (outerView is MixMallNestedRecyclerView) {
                                                // watch the scroll speed to hold back playback while sliding fast
                                                (outerView.scrollSpeedListeners as ArrayList<(Int) -> Unit>).add { dy ->
                                                    strategy.fastScrollingSpeed = dy
                                                    // Below the threshold, the restore time moves to 100
                                                    // ms from now, but only if that is later than the
                                                    // stored time; otherwise the listener stops here. At
                                                    // or above the threshold, -1 is stored and nothing
                                                    // is scheduled.
                                                    if (strategy.fastScrollingSpeed < valve) {
                                                        val healingTimestamp =
                                                            SystemClock.elapsedRealtime() + 100
                                                        if (healingTimestamp > strategy.nextScrollStopHealingTimeDa) {
                                                            healingTimestamp
                                                        } else {
                                                            return@add
                                                        }
                                                    } else {
                                                        -1L
                                                    }.also {
                                                        strategy.nextScrollStopHealingTimeDa = it
                                                    }
                                                    if (strategy.nextScrollStopHealingTimeDa > 0) {
                                                        // Removing first leaves at most one pending restore
                                                        // runnable.
                                                        MainThread.getInstance().handler.removeCallbacks(
                                                            strategy.fastSlide4SBTriggerScrollStateRunnable
                                                        )
                                                        // postAtTime uses the uptime clock, so the
                                                        // elapsed-realtime target is converted. Example:
                                                        // target 5100, elapsed now 5000, uptime 4000 gives
                                                        // 4100.
                                                        MainThread.getInstance().handler.postAtTime(
                                                            strategy.fastSlide4SBTriggerScrollStateRunnable,
                                                            strategy.nextScrollStopHealingTimeDa - SystemClock.elapsedRealtime() + SystemClock.uptimeMillis()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        val outerTop = location[1]
                                        val outerBottom = outerTop + outerView.height
                                        // Example: outer top 100, height 800, tab 60 gives a band
                                        // from 160 to 900.
                                        return@let Pair(featureTabHeight + outerTop, outerBottom)
                                    }
                                }
                                topBound = result?.first
                                bottomBound = result?.second
                            }
                            if (topBound != null && bottomBound != null) {
                                val finalTop = topBound ?: 0
                                val finalBottom = bottomBound ?: 0
                                val location = IntArray(2)
                                itemView.getLocationOnScreen(location)
                                val itemTop = location[1]
                                val itemBottom = itemTop + itemHeight
                                //OVERLAP
                                val coverTop = if (finalTop > itemTop) finalTop - itemTop else 0
                                val coverBottom =
                                    if (itemBottom > finalBottom) itemBottom - finalBottom else 0
                                // Clamped to the range 0 to itemHeight. Example: band 100–900,
                                // item top 50, height 200 gives coverTop 50, visible 150, ratio
                                // 0.75.
                                val visibleHeight =
                                    (itemHeight - coverTop - coverBottom).let {
                                        when {
                                            itemHeight < it -> itemHeight
                                            it < 0 -> 0
                                            else -> it
                                        }
                                    }
                                val ratio: Float = visibleHeight * 1.0f / itemHeight
                                // The visible ratio is also written as the item's volume.
                                item.volume = ratio
                                // The threshold is minVisiblePercent / 100, clamped to 0–1 (60
                                // gives 0.6), or 0.25 when the item has no config.
                                isVisible = ratio >= (item.config?.let {
                                    it.minVisiblePercent * 1.0f / 100
                                }?.let {
                                    when {
                                        it > 1f -> 1f
                                        it < 0f -> 0f
                                        else -> it
                                    }
                                } ?: 0.25f)
                            }
                        }
                    }
                }
                // requestPlay gets the computed visibility, and its return value marks whether any
                // media counts as visible.
                if (item!!.requestPlay(isVisible)) {
                    hasVisibleMedia = true
                }
                // Clearing playEnd when an item leaves view lets it play again when it comes back.
                if (!isVisible) {
                    item.playEnd = false
                }
            }
        }
        // Selection runs unless the caller asked to abort and nothing was visible; with scroll
        // play disabled it always runs.
        if (!noVisibleAbort || hasVisibleMedia || !MixMallLoadConfigs.isScrollPlayEnabled) {
            // A value of -1 disables the gate. Otherwise selection is blocked only while
            // fastSliding and autoPlay are both true.
            if (PlayStrategyHolder.strategyModel.value.fastSlideProhibitPlay == -1 ||
                (this as MixMallPlayStrategy).let { !it.fastSliding || !it.autoPlay }
            ) {
                var activeMedia = false
                val finalPlayPostInFeed =
                    PlayStrategyHolder.strategyModel.value.playPositionInFeed
                // With -1.0, the first item in list order that tryPlay accepts wins, and find
                // stops there.
                if (finalPlayPostInFeed == -1.0f) {
                    items?.find { activeMedia = tryPlay(it);activeMedia }
                } else {
                    val finalTop = topBound ?: 0
                    val finalBottom = bottomBound ?: 0
                    // Target y as a fraction of the band. Example: band 100–900 at 0.5 gives 500.
                    val centerPoint = finalTop + (finalBottom - finalTop) * finalPlayPostInFeed
                    // Sorted by the absolute distance between target and visible-rect centre.
                    // Views without a parent sort last.
                    items?.asSequence()
                        ?.filterNotNull()
                        ?.filter { it.itemView != null }
                        ?.map { item ->
                            val viewDis = item.itemView?.let { viewRef ->
                                if (viewRef.parent != null) {
                                    // Uses the centre of the view's global visible rect as its
                                    // position.
                                    val rect = Rect()
                                    viewRef.getGlobalVisibleRect(rect)
                                    val centerHeight = rect.top + rect.height() / 2
                                    abs(centerPoint - centerHeight)
                                } else {
                                    Float.MAX_VALUE
                                }
                            } ?: Float.MAX_VALUE
                            Pair(item, viewDis)
                        }?.sortedBy { it.second }
                        ?.find { activeMedia = tryPlay(it.first);activeMedia }
                    if (activeMedia) {
                        DsaLogger.logPerf("MixMallPlayer_PlayStrategy", "playCenterMedia!")
                    }
                }
                // Returning here keeps the accepted item playing. Every other path falls through
                // to mute currentItem.
                if (activeMedia) {
                    return
                }
            }
            DsaLogger.logFallback()
            currentItem?.muted = true
            // currentItem is kept, still muted, unless the config clears it.
            if (MixMallLoadConfigs.isPauseOnUnregister) {
                currentItem = null
            }
        }
    }

    /**
     * Returns true when the item becomes currentItem. It returns false and changes nothing when
     * the item is null, isPlaying is false or isLoaded is true.
     */
    private fun tryPlay(item1: VideoPlayerItem?): Boolean {
        val item: VideoPlayerItem = item1 ?: return false
        if (!item.isPlaying) {
            DsaLogger.logSkip()
            return false
        }
        if (item.isLoaded) {
            DsaLogger.logSkip()
            return false
        }
        DsaLogger.logPerf(
            "MixMallPlayer_PlayStrategy",
            "tryPlay play: $item"
        )
        // A different token mutes the old current item. With the same token and a different item,
        // the old one is muted only when the sources differ.
        if (item.playToken != currentItem?.playToken) {
            DsaLogger.logPerf(
                "MixMallPlayer_PlayStrategy",
                "play: pauseMedia force!"
            )
            currentItem?.muted = true
        } else if (item != currentItem) {
            if (!item.isSameSource(currentItem?.videoId)) {
                currentItem?.muted = true
            }
        }
        // Set before playback starts, so later calls compare their tokens against this item.
        currentItem = item
        if (!item.isReady) {
            // With enableAsyncPlay, startPlayback runs on the IO dispatcher and true is returned
            // without waiting for it.
            if (ScrollOptHolder.scrollOpt.enableAsyncPlay) {
                CoroutineLauncher6.launch(
                    scope = EmptyCoroutineScope,
                    context = CoroutineDispatchers.ioDispatcher
                ) {
                    item.startPlayback()
                }
                return true
            } else {
                item.startPlayback()
                return true
            }
        }
        // An item that is already ready is accepted without calling startPlayback again.
        DsaLogger.logPerf("MixMallPlayer", "play: skip: isPlaying")
        return true
    }
}
