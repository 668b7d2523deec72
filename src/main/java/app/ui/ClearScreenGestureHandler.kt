/*
 * Turns horizontal swipes on a live-room view into entering or leaving a clear-screen mode, and
 * logs clear, cancel and play-time events. Without the smooth-gesture setting, onFling toggles the
 * mode in one step. With it, onScroll drags the clearable layer and onTouch commits it or rebounds
 * it on release. All paths go through setScrollable, which calls startClear and cancelClear and
 * publishes the state globally. The clearing flag and clearStartTime are shared state: they start
 * a session and let cancelClear log its duration.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.dataChannel.LiveBottomTabStateChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.ScreenClearEvent
import com.bytedance.android.livesdk.dataChannel.SmoothClearScreenEvent
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabStyleSetting
import com.bytedance.android.livesdk.livesetting.other.SmoothClearScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveMultiPropertyGroupOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredElementManager

/**
 * The room, the layout direction and the layer lookups all come from the constructor arguments,
 * and room and rtl are read only once, at construction.
 */
class ClearScreenGestureHandler(
    val fragment: Fragment,
    val dataChannel: DataChannel,
    val view: View,
    val layeredElementManager: LayeredElementManager<*>?
) : GestureHandler4 {

    /**
     * A null room skips the whole barrage-session and status-reporting part of startClear.
     */
    val room: Room? = dataChannel.get(RoomChannel::class.java) as Room?
    val rtl: Boolean = view.layoutDirection == 1

    /**
     * Starts true and changes only through setGestureEnabled, which ignores calls when smooth
     * gestures are off.
     */
    private var gestureEnabled = true
    /**
     * lastX and lastY both at 0 mean no swipe is being tracked, so the next onTouch records downX
     * as the swipe's start.
     */
    var downX = 0f
    var lastX = 0f
    var lastY = 0f

    /**
     * Set by setScrollable(true) and cleared by cancelClear, so it is true exactly while the
     * screen is cleared.
     */
    var clearing = false
    var clearStartTime = 0L

    override val isGestureEnabled: Boolean get() = gestureEnabled

    /**
     * Ends a running clear-screen session and logs the cancel and play-time events.
     */
    override fun cancelClear() {
        // Events are sent only for a session that has a start time. For example, clearStartTime
        // 1000 and current time 4500 log a duration of 3500 ms.
        if (clearing && clearStartTime > 0) {
            val cancelEvent = EventFactory.createEvent("livesdk_screen_clear_cancel")
            cancelEvent.putValue("draw", "clear_type")
            cancelEvent.putValue("draw", "leave_clear_type")
            cancelEvent.setDataChannelLogs(dataChannel)
            cancelEvent.send()
            val playTimeEvent = EventFactory.createEvent("livesdk_clear_screen_play_time")
            playTimeEvent.putValue(System.currentTimeMillis() - clearStartTime, "duration")
            playTimeEvent.putValue("draw", "clear_type")
            playTimeEvent.setDataChannelLogs(dataChannel)
            playTimeEvent.send()
        }
        // The reset runs in every case, so a second call sends no events.
        clearing = false
        clearStartTime = 0L
    }

    /**
     * Posts [StartClearScreenEvent], updates the barrage session's clear-screen state
     * and reports the barrage status of the room.
     */
    override fun startClear(clearType: String, enterFullScreen: Boolean) {
        // The animation choice travels inside the event, so listeners animate the layer the same
        // way for both directions.
        val animParams = if (SmoothClearScreenSetting.optimizeAnimation()) {
            OptimizedAnimation()
        } else {
            NoAnimation
        }
        // The event is posted before the room check, so listeners get it even when there is no
        // room.
        dataChannel.post(
            StartClearScreenEvent::class.java,
            ClearScreenEvent(enterFullScreen, clearType, animParams)
        )
        if (room == null) return
        val session = ServiceManager.getService(IBarrageService::class.java).getSession(room.id)
        if (session != null) {
            session.setClearScreenState(enterFullScreen)
            if (session.isEnabled) {
                // Paused is tested first, so a paused session in landscape reports the
                // clear-screen reason and not the landscape one.
                val clearScreenStatus = if (session.isPaused) {
                    "disabled_due_to_clear_screen"
                } else if (!session.isPortrait()) {
                    "disabled_due_to_landscape_mode"
                } else {
                    "enabled"
                }
                val landscapeStatus = if (session.isLandscapeEnabled()) "enabled" else "disabled_due_to_landscape_mode"
                val micRoomStatus = if (!session.isAllowedInMicRoom()) {
                    "disabled_due_to_being_audience_and_mic_room"
                } else {
                    "enabled"
                }
                // The first status is the literal "enabled" because this branch runs only for an
                // enabled session.
                RoomStatusReporter.reportStatus(
                    room.id,
                    UserService.getInstance().user().currentUserId,
                    room.ownerUserId,
                    "enabled",
                    clearScreenStatus,
                    landscapeStatus,
                    micRoomStatus
                )
            }
        }
        // This flag is only ever set to true here. Leaving clear screen does not reset it in this
        // class.
        if (enterFullScreen) {
            SettingsHolder.clearScreenFlag.setValue(true)
        }
    }

    override fun setGestureEnabled(enabled: Boolean) {
        // When smooth gestures are off, the call is ignored and the previous value, at first true,
        // stays.
        if (!SmoothClearScreenSetting.smoothGesture()) return
        gestureEnabled = enabled
    }

    /**
     * Two paths: an owner-profile swipe, then, only without smooth gestures, a one-step
     * clear-screen toggle. Both need |dx| over 200 and |distanceY| over 100.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, distanceY: Float): Boolean {
        val handled = false
        // A horizontal swipe may open the owner's profile when the bottom tab allows it.
        if (!clearing
            && dataChannel.get(FalseBooleanState::class.java) != true
            && LiveBottomTabStyleSetting.canScrollToProfile()
            && dataChannel.get(FlagChecker::class.java) == true) {
            // The tab state is a Pair whose first element must be the Boolean true for the profile
            // swipe to run.
            val tabState = dataChannel.get(LiveBottomTabStateChannel::class.java) as Pair<*, *>?
            if (tabState != null && tabState.first as Boolean && e1 != null && e2 != null) {
                val dataX = e2.x - e1.x
                // For example, dx -250 with distanceY 150 in left-to-right layout counts as toward
                // the profile and tries to open it. If opening fails, the clear-screen path below
                // still runs.
                if (Math.abs(dataX) > 200.0f && Math.abs(distanceY) > 100.0f) {
                    val swipeToward = if (ResourceUtils4.isRtl()) dataX > 0.0f else dataX < 0.0f
                    if (swipeToward && LiveProfileNavigator.openOwnerProfile(null, dataChannel)) {
                        return true
                    }
                }
            }
        }
        // Without smooth gestures a wide horizontal fling toggles the clear screen.
        if (SmoothClearScreenSetting.smoothGesture()) return false
        if (!gestureEnabled) return false
        if (dataChannel.get(FalseBooleanState::class.java) == true) return false
        // When either event is null, dx is 0 and can never pass the 200 threshold.
        val dataX = if (e1 != null && e2 != null) e2.x - e1.x else 0f
        // For example, dx 250 and distanceY 120 in left-to-right layout give margins 50 and 20,
        // both positive, so a rightward fling clears and a leftward one restores.
        if (Math.abs(dataX) - 200.0f > 0f && Math.abs(distanceY) - 100.0f > 0f) {
            val swipeToward = if (ResourceUtils4.isRtl()) dataX < 0.0f else dataX > 0.0f
            setScrollable(swipeToward)
            return true
        }
        return handled
    }

    /**
     * This is the single place that changes the clear-screen state. The false path calls
     * cancelClear before startClear so that cancelClear still sees clearing set and logs the
     * session.
     */
    override fun setScrollable(scrollable: Boolean) {
        if (scrollable) {
            // The clear event is logged only on the change from visible to cleared.
            if (!clearing) {
                val clearEvent = EventFactory.createEvent("livesdk_screen_clear")
                clearEvent.putValue("draw", "clear_type")
                clearEvent.putValue(FeedRoomStore.requestId(), "request_id")
                clearEvent.setDataChannelLogs(dataChannel)
                clearEvent.send()
            }
            clearing = true
            // The start time restarts even when already clearing, so the logged duration counts
            // from the latest call.
            clearStartTime = System.currentTimeMillis()
            startClear("draw", true)
        } else {
            cancelClear()
            startClear("draw", false)
        }
        // Puts the new state in the global data channel, not in this room's channel.
        DataChannelGlobal.INSTANCE.put(ScreenClearEvent::class.java, scrollable)
    }

    /**
     * Moves the clearable layer along with a horizontal scroll when smooth gestures are on.
     * Returns true while the layer is being dragged or is already shifted.
     */
    override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
        if (!SmoothClearScreenSetting.smoothGesture()) return false
        if (!gestureEnabled) return false
        if (dataChannel.get(FalseBooleanState::class.java) == true) return false
        // Leave steep scrolls to the enclosing gesture view.
        val vertScroll = findGestureView(view)
        // For example, tanValue 1, distanceX 10 and distanceY 15: 15 > 10, so the scroll counts as
        // vertical and is left alone.
        if (vertScroll != null && !vertScroll.interceptDisabled
            && Math.abs(distanceY) > Math.abs(distanceX * vertScroll.tanValue)) {
            return false
        }
        val translationX: Float
        // The current offset is read either from the layered element manager's property group or
        // from the layer view itself, depending on the setting.
        if (LiveMultiPropertyGroupOptSetting.enable()) {
            val manager = layeredElementManager ?: return false
            val group = manager.getMultiPropertyGroup(ClearScreenLayer.ID)
            translationX = group?.translationX ?: 0.0f
        } else {
            val elem = view.findViewById<View>(ClearScreenLayer.ID)
            translationX = elem.translationX
        }
        // distanceX is the previous position minus the current one, so subtracting it follows the
        // finger: offset 0 and distanceX -30 give 30.
        val newTx = translationX - distanceX
        val swipeToward = if (rtl) newTx < 0.0f else newTx > 0.0f
        // The layer moves only toward the clear side and less than the view width. With width
        // 1080, an offset of 1100 is not applied.
        if (swipeToward && view.width > Math.abs(newTx).toInt()) {
            dataChannel.post(
                SmoothClearScreenEvent::class.java,
                SmoothMoveParams(newTx, 0L)
            )
            (view as? ViewParent)?.requestDisallowInterceptTouchEvent(true)
            // Set back to true in resetSwipeState when the touch ends.
            ActivityUtils.setActivityFlag(fragment.activity, false)
            ActivityUtils.getHangoutContainer(ActivityUtils.getActivityRoot(fragment.activity))
                ?.setSmoothClearScreen(true)
            return true
        }
        // Even when no move is applied, the scroll stays consumed while the layer is shifted away
        // from 0.
        return if (LiveMultiPropertyGroupOptSetting.enable()) {
            val manager = layeredElementManager ?: return false
            val group = manager.getMultiPropertyGroup(ClearScreenLayer.ID)
            group != null && group.translationX != 0.0f
        } else {
            val elem = view.findViewById<View>(ClearScreenLayer.ID)
            elem.translationX != 0.0f
        }
    }

    /**
     * Resets the swipe state after a touch ends and gives touch interception back to the parents.
     */
    fun resetSwipeState() {
        // Zeroing all three restores the no-swipe marker that onTouch checks.
        downX = 0.0f
        lastX = 0.0f
        lastY = 0.0f
        (view as? ViewParent)?.requestDisallowInterceptTouchEvent(false)
        // Undoes the activity flag and container state set in onScroll during the drag.
        ActivityUtils.setActivityFlag(fragment.activity, true)
        ActivityUtils.getHangoutContainer(ActivityUtils.getActivityRoot(fragment.activity))
            ?.setSmoothClearScreen(false)
    }

    /**
     * Finishes a smooth swipe: on UP it commits or rebounds the clear screen,
     * on CANCEL it snaps the layer back to the current state.
     */
    override fun onTouch(event: MotionEvent?): Boolean {
        var handled = false
        if (event == null) return false
        if (!SmoothClearScreenSetting.smoothGesture()) return false
        if (!gestureEnabled) return false
        // The first event after a reset marks where the swipe started.
        if (lastX == 0.0f && lastY == 0.0f) {
            downX = event.x
            event.y
        }
        lastX = event.x
        lastY = event.y
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (SmoothClearScreenSetting.smoothGesture()) {
                    val dx = lastX - downX
                    // dx of 0 means no horizontal travel, so nothing is committed and false is
                    // returned.
                    if (dx != 0.0f) {
                        val wasClearing = clearing
                        // In left-to-right layout, when not clearing, dx 250 clears. When
                        // clearing, dx -250 restores. Shorter swipes rebound over 300 ms.
                        if (!wasClearing && (if (rtl) dx < -200.0f else dx > 200.0f)) {
                            setScrollable(true)
                        } else if (wasClearing && (if (rtl) dx > 200.0f else dx < -200.0f)) {
                            setScrollable(false)
                        } else if (!wasClearing) {
                            // Not far enough: rebound to the visible position.
                            dataChannel.post(
                                SmoothClearScreenEvent::class.java,
                                SmoothMoveParams(0f, 300L)
                            )
                        } else {
                            // Not far enough: rebound to the cleared position.
                            dataChannel.post(
                                SmoothClearScreenEvent::class.java,
                                SmoothMoveParams(if (rtl) -(view.width.toFloat()) else view.width.toFloat(), 300L)
                            )
                        }
                        // Any committed or rebounded swipe consumes the UP event.
                        handled = true
                    }
                }
                resetSwipeState()
                return handled
            }
            MotionEvent.ACTION_CANCEL -> {
                if (SmoothClearScreenSetting.smoothGesture()) {
                    // On cancel the layer jumps at once (duration 0) to the position for the
                    // current state, without changing that state.
                    val targetTx = if (!clearing) {
                        0f
                    } else {
                        if (rtl) -(view.width.toFloat()) else view.width.toFloat()
                    }
                    dataChannel.post(
                        SmoothClearScreenEvent::class.java,
                        SmoothMoveParams(targetTx, 0L)
                    )
                }
                resetSwipeState()
            }
        }
        // Events other than a handled UP return false, so this handler does not consume them.
        return false
    }

    companion object {
        /**
         * Returns the view itself if it is the gesture view, else recurses on its parent. It
         * returns null once a parent is not a View.
         */
        fun findGestureView(view: View): TrafficCloneStage? {
            return when (view) {
                is TrafficCloneStage -> view
                else -> findGestureView(view.parent as? View ?: return null)
            }
        }
    }
}
