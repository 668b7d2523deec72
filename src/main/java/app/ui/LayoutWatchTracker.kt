/*
 * Splits a room's viewing time into layout watch periods. A period ends, and a new one begins
 * through ConnectionReporter, whenever the guest count crosses between none and at least one, or
 * the drawn layout ID changes. It also adds up how long multi-guest linking is active, using
 * companion fields that all instances share. The constructor registers listeners and a channel
 * observer that point back to the tracker. start opens the first period, updateGuestCount drives
 * the changes between periods, and destroy reports the last period before deregistering. The code
 * treats a nonzero ConnectionReporter.layoutWatchStart as meaning a period is open.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

class LayoutWatchTracker(
    val room: Room?,
    val channel: DataChannel?,
    val layoutController: LinkMicLayoutController?,
    val stateHolder: StateHolder9?
) {
    /**
     * These hold the guest count, layout ID and parameters of the open period, and only
     * updateGuestCount changes them, so an end report describes the period as it was when it
     * began.
     */
    var lastGuestCount = 0
    /**
     * Keeps the last link state seen, so the duration bookkeeping runs only when that state
     * changes.
     */
    var isLinkMic = false
    var lastLayoutId: String? = null
    var lastLayoutParams: MutableMap<String, Any?>? = null

    val layoutControllerListener = LayoutControllerListener(this)
    val layoutStateListener = LayoutStateListener(this)
    val panelListener = PanelListener(this)

    /**
     * Each listener holds this tracker, so callbacks from the controller, the registry, the state
     * holder and the PIPStatusData channel all reach the same instance.
     */
    init {
        layoutController?.setPageListener(layoutControllerListener)
        LayoutListenerRegistry.getInstance().addLayoutStateListener(layoutStateListener)
        stateHolder?.addListener(panelListener)
        channel?.YF2(PIPStatusData::class.java, this, AwS575S0100000_13(this, 257))
    }

    fun endLayoutWatch() {
        WatchLogger.log("end")
        // With no open period there is nothing to close, so no end report is sent.
        if (ConnectionReporter.layoutWatchStart == 0L) {
            WatchLogger.log("end return as isAudienceLayoutWatchNotStarting")
        } else {
            // A missing state holder counts as zero guests.
            val guestCount = stateHolder?.packState()?.countGuests() ?: 0
            ConnectionReporter.reportLayoutWatchEnd(guestCount, lastLayoutParams, room)
        }
    }

    fun destroy() {
        WatchLogger.log("onDestroy")
        // The final period is reported while the tracker is still registered, before the listeners
        // are removed.
        endLayoutWatch()
        LayoutListenerRegistry.getInstance().removeLayoutStateListener(layoutStateListener)
        layoutController?.setStateListener(layoutControllerListener)
        stateHolder?.removeListener(panelListener)
        channel?.VF2(this)
    }

    fun updateGuestCount(guestCount: Int) {
        LiveInteractServices.getMultiGuestV3Service()
        val isMic = LinkMicState.isMultiGuestActive()
        WatchLogger.log(buildString {
            append("update guestCount:")
            append(guestCount)
            append(" lastGuestCount:")
            append(lastGuestCount)
            append(" layoutId:")
            append(layoutController?.getLayoutConfig()?.getRealDrawLayoutId())
            append(" lastLayoutId:")
            append(lastLayoutId)
            append(" isLinkMic:")
            append(isMic)
            append(" guestLinkDurationStart:")
            append(guestLinkDurationStart)
            append(" guestLinkDurationSum:")
            append(guestLinkDurationSum)
        })
        // Repeated calls with an unchanged link state skip this block, so a start time is recorded
        // or summed once per transition.
        if (isLinkMic != isMic) {
            isLinkMic = isMic
            if (isMic) {
                WatchLogger.markStart(SystemClock.uptimeMillis())
            } else {
                val start = guestLinkDurationStart
                // A start of 0 means no link interval is being timed, so nothing is added to the
                // sum.
                if (start > 0) {
                    // uptimeMillis does not jump when the wall clock is changed, so the interval
                    // stays consistent with the value passed to markStart.
                    val duration = SystemClock.uptimeMillis() - guestLinkDurationStart
                    guestLinkDurationSum += duration
                    val sum = guestLinkDurationSum
                    WatchLogger.log("guestLinkDurationSum update:" + sum)
                    WatchLogger.markStart(0)
                }
            }
        }
        val layoutId = PairUtils2.getLayoutId()
        // Example: lastGuestCount 0 to guestCount 2 gives true, 3 to 1 gives false, and 1 to 0
        // gives true; any count below 1 counts as no guests.
        val crossedThreshold = if (guestCount >= 1) lastGuestCount < 1 else lastGuestCount >= 1
        // lastLayoutId starts as null, so the first non-null layout ID always counts as a change.
        if (crossedThreshold || lastLayoutId != layoutId) {
            if (ConnectionReporter.layoutWatchStart != 0L) {
                // The end report needs the previous count and parameters, so it must run before
                // they are overwritten below.
                ConnectionReporter.reportLayoutWatchEnd(lastGuestCount, lastLayoutParams, room)
            }
            lastGuestCount = guestCount
            lastLayoutId = layoutId
            val newParams = mutableMapOf<String, Any?>()
            LayoutReporter.fillLayoutParams(newParams)
            lastLayoutParams = newParams
            ConnectionReporter.reportLayoutWatchStart(guestCount)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @Volatile
        @JvmField
        var guestLinkDurationSum: Long = 0
        @Volatile
        @JvmField
        var guestLinkDurationStart: Long = 0

        @JvmStatic
        fun start(tracker: LayoutWatchTracker) {
            WatchLogger.log("start")
            // Stops a second period from being opened while one is already open.
            if (ConnectionReporter.layoutWatchStart != 0L) {
                WatchLogger.log("start return as isAudienceLayoutWatchStarting")
            } else {
                val guestCount: Int
                LiveInteractServices.getMultiGuestV3Service()
                val isMic = LinkMicState.isMultiGuestActive()
                // Link time is timed from this point only when multi-guest is already active at
                // start.
                if (isMic) {
                    WatchLogger.markStart(SystemClock.uptimeMillis())
                }
                val state = tracker.stateHolder?.packState()
                guestCount = state?.countGuests() ?: 0
                // start does not change lastGuestCount, lastLayoutId or lastLayoutParams, so the
                // first updateGuestCount still compares against 0 and null.
                ConnectionReporter.reportLayoutWatchStart(guestCount)
            }
        }
    }
}
