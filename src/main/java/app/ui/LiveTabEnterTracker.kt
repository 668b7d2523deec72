/*
 * Tracks one visit to the live tab and reports it as the livesdk_livetab_leave event. onEnter
 * stamps the start time, posts the enter log task and subscribes BackgroundMonitor to the
 * foreground stream. Callers set the public flags and pending durations during the visit. onLeave
 * builds the event parameters from them and then clears the per-visit state. All state lives in
 * this singleton's mutable fields, so onEnter must run before onLeave for the reported duration to
 * mean anything.
 */
package app.ui

import X._0shS
import android.os.Handler
import android.os.SystemClock
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.bottomtab.repo.FeedItemFetcher
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager
import kotlin.math.max

object LiveTabEnterTracker {

    var enterFrom: String? = null

    var clickReturn: Boolean = false

    var hasFirstFrame: Boolean = false

    var previewStyle: Boolean? = null

    var isPreload: Boolean = false

    /**
     * Time excluded from the visit duration. onLeave clamps a negative value to zero before
     * subtracting it.
     */
    var pendingDuration: Long = 0L

    var pendingInitDuration = 0L

    var disposable: _0shS? = null

    var windowShowState = 0

    /**
     * -1 means not yet determined. Once onLeave computes a mode, it is kept for later visits.
     */
    var navigationMode = -1

    /**
     * Nothing here changes this field, so it keeps its value across visits. onLeave reports
     * enterTime minus this value.
     */
    var initTime: Long = -1L

    var enterTime: Long = -1L

    private val mainHandler = LazyFactory2.lazy { Handler(MainThreadExecutor2.getHandler().looper) }
    fun onEnter(
        useNewTabStyle: Boolean?
    ) {
        clickReturn = false
        previewStyle = useNewTabStyle
        enterTime = SystemClock.elapsedRealtime()
        mainHandler.value.postRunnable(EnterTabLogTask)
        pendingDuration = 0L
        pendingInitDuration = 0L
        // Drops any subscription left from a previous visit, so only one BackgroundMonitor
        // subscription stays live.
        disposable?.dispose()
        disposable = ActivityStack2.currentStack()
            .foreground().subscribe(BackgroundMonitor)
    }

    fun onLeave() {
        val sendDuration = max(pendingDuration, 0L)
        // Example: entering at 10,000 ms and leaving at 25,000 ms with pendingDuration 3,000 gives
        // a duration of 12,000 ms.
        val duration = SystemClock.elapsedRealtime() - enterTime - sendDuration
        val initToEnterDuration = enterTime - initTime
        val params = ParamsBuilder()
        params.putSanitized("enter_from", enterFrom)
        params.putSanitized("leave_method", if (clickReturn) "click_return" else "click_tab")
        params.putSanitized("has_first_frame", if (hasFirstFrame) "1" else "0")
        params.putLong(duration, "duration")
        params.putSanitized("location", "bottom_2tab")
        params.putSanitized("is_preload", if (isPreload) "1" else "0")
        params.putInt(windowShowState, "has_window_show")
        params.putSanitized(
            "net_effective_connection_type",
            TTNetInit.getEffectiveConnectionType().toString()
        )
        params.putLong(initToEnterDuration, "init_to_enter_duration")
        params.putSanitized(
            "preload_state",
            LiveTabDataManager.lastSource
        )
        previewStyle?.let {
            params.putString("is_preview_style", if (it) "1" else "0")
        }
        val activity = ActivityProvider2.topActivity()
        if (activity != null) {
            // The mode is computed once and then cached. If the check throws, runCatching leaves
            // the mode at -1, so -1 is sent and the check runs again on the next leave.
            if (navigationMode == -1) {
                runCatching {
                    val c = ActivityCounter.count(activity)
                    // The mode is 2 with hardware nav keys. Otherwise it is 1 when gesture
                    // navigation is on and fewer than two activities are counted, else 0.
                    navigationMode = if (!NavigationBarUtils.hasHardwareNavKeys(activity)) {
                        if (c < 2 && NavigationBarUtils.isGestureNavigation(activity)) 1 else 0
                    } else {
                        2
                    }
                }
            }
            params.putInt(navigationMode, "navigation_mode")
        }
        (LiveTabDataManager.currentFetcher() as? FeedItemFetcher)?.let { fetcher ->
            fetcher.findMatchingRoomId()?.let { roomId ->
                val feedItem = fetcher.dataList.findWithIndex { it.room?.id == roomId }.first
                // Room and anchor ids are added only when the fetcher's matching room id is found
                // in its loaded list.
                feedItem?.room?.let { room ->
                    params.putLong(room.id, "room_id")
                    params.putObject(room.owner?.id, "anchor_id")
                }
            }
        }
        params.putInt(HighlightHistoryManager.showState, "has_highlight_show")
        EventTracker43.trackEventAll("livesdk_livetab_leave", params.map)
        // Clears the per-visit fields. initTime and navigationMode are kept.
        enterFrom = null
        enterTime = -1L
        clickReturn = false
        hasFirstFrame = false
        previewStyle = null
        isPreload = false
        windowShowState = 0
        pendingDuration = 0L
        pendingInitDuration = 0L
        disposable?.dispose()
        disposable = null
    }

    fun updateWindowShowState(show: Boolean? = null, force: Boolean? = null) {
        // State 1 (forced) is sticky and no later call changes it, while state 2 can still become
        // 1. Example: show=true gives 2, then force=true gives 1, then show=true leaves it at 1.
        if (windowShowState == 1) return
        if (force == true) {
            windowShowState = 1
        } else if (show == true) {
            windowShowState = 2
        }
    }
}
