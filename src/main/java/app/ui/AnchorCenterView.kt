/*
 * A panel that slides sideways on and off the screen, driven by swipes forwarded from an
 * interaction container or by events on a data channel. Touch events go through handleTouchEvent,
 * which tracks velocity and drag distance and moves translationX. On release it picks show or hide
 * from the fling speed or from how far the panel has travelled. show and hide set status, move
 * translationX with or without animation, set alpha, tell the web layer the mask will appear or
 * disappear, and log how long the panel stayed open. Bus subscriptions answer room-info requests
 * and mask-close requests, and they are dropped on detach together with the velocity tracker.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.event.LinkStateForH5Event
import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.PerceptionMessageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * GiftEventListener supplies handleMessage, which receives the two bus events subscribed in init.
 */
class AnchorCenterView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), GiftEventListener {
    private lateinit var maskView: FrameLayout
    private var velocityTracker: VelocityTracker? = null
    /**
     * Every assignment is republished to LiveCenterStatusChannel; the one in init is not sent,
     * because dataChannel is still null at that point.
     */
    private var status: Status? = null
        set(status) {
            field = status
            dataChannel?.nU(LiveCenterStatusChannel::class.java, status)
        }
    /**
     * Set from elapsedRealtime in show and subtracted in hide to get the open duration in
     * milliseconds.
     */
    private var showStartTime: Long = 0

    private var downX = 0f
    private var downY = 0f
    /**
     * The rawX of the previous event passed to handleTouchEvent, used to get the per-event
     * horizontal delta.
     */
    private var lastRawX = 0f
    private var isDragging = false

    private val isRtl = DisplayUtils.isRtl()
    /**
     * Fully hidden position: one screen width to the right in LTR, or to the left (negative) in
     * RTL. For example, a width of 1080 gives 1080 or -1080; 0 is fully open.
     */
    private val maxTranslation = if (isRtl) (-DisplayUtils.getScreenWidth()).toFloat() else DisplayUtils.getScreenWidth().toFloat()

    /**
     * Assigning a container routes its touch events into handleTouchEvent.
     */
    var gestureDetectLayout: InteractionContainer? = null
        set(value) {
            field = value
            value?.apply {
                removeTouchListener { this@AnchorCenterView.handleTouchEvent(it) }
                setTouchListener { this@AnchorCenterView.handleTouchEvent(it) }
            }
        }

    /**
     * Looked up by id on first access and cached; the dataChannel setter dereferences it with !!,
     * so the inflated layout must contain it.
     */
    var liveCenterMainViewFromXml: LiveCenterMainView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mbu)
            }
            return field
        }

    /**
     * Only ever SHOWING or DISMISS; hide logs a leave event only when this is SHOWING.
     */
    private var previousStatus = Status.DISMISS
    private val disposables = DisposableBag()
    /**
     * Reported as enter_type in the leave event; it becomes "swipe" when a swipe opens the panel
     * and is not reset by hide.
     */
    private var enterType = "click"
    private var lastRequest: String? = null

    var dataChannel: DataChannel? = null
        set(value) {
            field = value
            field?.apply {
                // A show request from the channel opens the panel at once without animation, while
                // dismiss and link-state events hide it with a 300 ms animation.
                XF2(this.LLILLJJLI, LiveCenterShowEvent::class.java) { show(0, it.operation, animate = false) }
                XF2(this.LLILLJJLI, LiveCenterDismissEvent::class.java) { _: Any? -> hide(300, null, true) }
                XF2(this.LLILLJJLI, LinkStateForH5Event::class.java) { _: Any? -> hide(300, null, true) }
            }
            liveCenterMainViewFromXml!!.bindChannel(value)
        }

    init {
        // The panel starts at translationX 0, then is moved off-screen in a posted runnable, after
        // this inflation has finished.
        addView(ViewInflater.inflate(R.layout.hqx, this, false))
        HandlerHook.viewPost(this) {
            translationX = maxTranslation
        }
        maskView = findViewById(R.id.mbt)
        EventBus13.subscribe("anchor_center_request_room_info", this)
        EventBus13.subscribe("live_anchor_center_mask_close", this)
        velocityTracker = VelocityTracker.obtain()
        this.isClickable = true
        if (LiveCenterStructureOpt.isEnable()) {
            setBackgroundColor(ThemeAttributeResolver.resolveThemeColor(R.attr.eq_, wrapWithLiveTheme(context)))
        }
        status = Status.DISMISS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(
            EventBus10.instance().observe(PromoteStatusCode::class.java).subscribe {
            }
        )
        // Needed because onDetachedFromWindow recycles the tracker and clears it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastRequest = null
        EventBus13.unsubscribe("anchor_center_request_room_info", this)
        EventBus13.unsubscribe("live_anchor_center_mask_close", this)
        disposables.dispose()
        // Recycled and cleared; a new tracker is obtained on the next attach.
        velocityTracker?.recycle()
        velocityTracker = null
        liveCenterMainViewFromXml?.onDestroy()
    }

    fun handleTouchEvent(event: MotionEvent?): Boolean {
        // While the extended screen is showing, gestures are ignored entirely and the event is not
        // consumed.
        if (dataChannel?.cd0(LiveExtendedScreenStatus::class.java) == ExtendedScreenState.SHOW) {
            return false
        }
        velocityTracker?.addMovement(event)
        if (event == null) return false

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 判定是否为横向滑动
                val isHorizontal = Math.abs(event.rawX - downX) > Math.abs(event.rawY - downY)
                // A drag starts once the finger has moved more than 8dp horizontally and more
                // horizontally than vertically; it then lasts until UP or CANCEL.
                if (!isDragging && Math.abs(event.rawX - downX) > DisplayUtils.dpToPx(8f).toInt() && isHorizontal) {
                    isDragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release always stops the container from intercepting, even when the panel state
                // does not change.
                gestureDetectLayout?.setInterceptTouchEvent(false)
                isDragging = false
                if (dataChannel?.cd0(DisabledFlagKeyH::class.java).isTrue()) return false
                // Only a release that ends a scroll snaps the panel; these early returns skip the
                // lastRawX update.
                if (status != Status.SCROLLING) return false
                // Velocity is in pixels per second, so the fling threshold below is 1000 px/s.
                velocityTracker?.computeCurrentVelocity(1000)
                velocityTracker?.let {
                    if (!isRtl) {
                        // In LTR a leftward fling pulls the panel in (show) and a rightward fling
                        // pushes it out (hide), both over 100 ms.
                        if (it.xVelocity < -1000) {
                            dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                            show(100, "swipe", true)
                            enterType = "swipe"
                        } else if (it.xVelocity > 1000) {
                            dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                            hide(100, "swipe", true)
                        } else {
                            // A slow release snaps only when the panel is partly open: it goes to
                            // the nearer side. With width 1080, translationX 400 shows and 700
                            // hides.
                            if (kotlin.math.abs(translationX).toInt() in 1 until kotlin.math.abs(maxTranslation).toInt()) {
                                if (Math.abs(translationX) < Math.abs(maxTranslation / 2)) {
                                    show(300, "swipe", true)
                                    enterType = "swipe"
                                } else {
                                    hide(300, "swipe", true)
                                }
                            }
                        }
                    } else {
                        // RTL mirrors the signs: a rightward fling opens the panel and a leftward
                        // fling closes it.
                        if (it.xVelocity > 1000) {
                            dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                            show(100, "swipe", true)
                            enterType = "swipe"
                        } else if (it.xVelocity < -1000) {
                            dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                            hide(100, "swipe", true)
                        } else {
                            if (kotlin.math.abs(translationX).toInt() in 1 until kotlin.math.abs(maxTranslation).toInt()) {
                                if (Math.abs(translationX) < Math.abs(maxTranslation / 2)) {
                                    show(300, "swipe", true)
                                    enterType = "swipe"
                                } else {
                                    hide(300, "swipe", true)
                                }
                            }
                        }
                    }
                }
            }
        }

        var handled = false
        if (isDragging) {
            gestureDetectLayout?.setInterceptTouchEvent(true)
            // Positive when the finger moved left since the previous event.
            val deltaX = lastRawX - event.rawX

            // 已在边界且继续向外拖动时不处理
            val blocked = dataChannel?.cd0(DisabledFlagKeyH::class.java).isTrue() || if (isRtl) {
                (translationX <= maxTranslation && deltaX >= 0) || (translationX >= 0 && deltaX <= 0)
            } else {
                (translationX >= maxTranslation && deltaX <= 0) || (translationX <= 0 && deltaX >= 0)
            }

            // Blocked when the disabled flag is set, or when the panel is already at an edge and
            // the drag pushes further past it, for example fully hidden in LTR with the finger
            // moving right.
            if (!blocked) {
                if (status == Status.DISMISS) {
                    // Tells the channel that the native panel is starting to show on the first
                    // drag step out of the dismissed state.
                    notifyNativeShow("swipe", true)
                }

                status = Status.SCROLLING
                // The panel moves twice the finger delta. In LTR, at 1080 with a 10 px leftward
                // move, deltaX is 10 and move is 1060.
                val move = translationX - 2 * deltaX
                // Overshooting either edge ends the drag in a final state instead of clamping:
                // past the hidden edge it hides, and past 0 it shows.
                if (kotlin.math.abs(move) >= kotlin.math.abs(maxTranslation)) {
                    hide(300, null, false)
                } else if (if (isRtl) move >= 0 else move <= 0) {
                    show(300, "swipe", false)
                    enterType = "swipe"
                } else {
                    ViewUpdateHook.beforeUpdate(this)
                    translationX = move
                }
                ViewUpdateHook.beforeUpdate(this)
                // Alpha goes linearly from 0 when hidden to 1 when open; translationX 540 of 1080
                // (or -540 of -1080) gives 0.5.
                alpha = 1f - translationX / maxTranslation
                dataChannel?.Py0(LiveCenterAlpha::class.java, alpha)
                handled = true
            }
        }

        // Saved last so the next event's deltaX is measured from this one.
        lastRawX = event.rawX
        return handled
    }

    override fun handleMessage(js2NativeEvent: Js2NativeEvent) {
        if (js2NativeEvent.eventName == "anchor_center_request_room_info") {
            val response = JSONObject()
            val room = getRoom(dataChannel)
            // Reply to the web side's room-info request with the room id, whether gifting is
            // enabled, and the sub-only flag.
            response.put("room_id", room?.id.toString())
            response.put("gift_permission", dataChannel?.cd0(RoomChannel::class.java)?.roomAuthStatus?.isEnableGift)
            response.put("live_sub_only", LiveSubUtils.isLiveSubOnly())
            EventSender2.dispatchEvent("anchor_center_response_room_info", response, System.currentTimeMillis(), false)
        } else if (js2NativeEvent.eventName == "live_anchor_center_mask_close") {
            hide(300, null, true)
        }
    }

    fun hide(duration: Long, operation: String?, animate: Boolean) {
        // Already dismissed means a no-op, so repeated dismiss events neither re-log nor
        // re-dispatch.
        if (status?.equals(Status.DISMISS) == true) {
            return
        }
        notifyNativeShow(operation, false)
        if (animate) {
            // When animated, status becomes DISMISS right away while translationX is still moving
            // toward the hidden edge.
            AnimatorHook.start(ObjectAnimator.ofFloat(this, View.TRANSLATION_X, maxTranslation).setDuration(duration))
        } else {
            ViewUpdateHook.beforeUpdate(this)
            translationX = maxTranslation
        }
        status = Status.DISMISS
        // Duration is the elapsedRealtime difference in milliseconds since the last show.
        if (previousStatus != Status.DISMISS) {
            val durationS = SystemClock.elapsedRealtime() - showStartTime
            val builder = LiveEventFactory.createEvent("livesdk_live_center_leave")
            builder.setDataChannelLogs(dataChannel)
            builder.putValue(enterType, "enter_type")
            builder.putValue(durationS, "duration")
            builder.logEvent()
        }
        previousStatus = Status.DISMISS
        val content = JSONObject()
        content.put("room_id", EnterParams4.getRoomId().toString())
        EventSender2.dispatchEvent("live_anchor_center_mask_will_disappear", content, System.currentTimeMillis(), false)
        ViewUpdateHook.beforeUpdate(this)
        alpha = 1f - translationX / maxTranslation
        // The channel always receives 0 here, whatever alpha the view was given above.
        dataChannel?.Py0(LiveCenterAlpha::class.java, 0f)
        // Clears the perception record when the panel closes.
        dataChannel?.nU(PerceptionMessageChannel::class.java, PerceptionRecord(false, -1, null))
    }

    fun show(duration: Long, operation: String?, animate: Boolean) {
        // Only SHOWING short-circuits; SCROLLING falls through, so a drag can finish by snapping
        // open.
        if (status?.equals(Status.SHOWING) == true) {
            return
        }
        if (animate) {
            AnimatorHook.start(ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f).setDuration(duration))
        } else {
            ViewUpdateHook.beforeUpdate(this)
            translationX = 0.toFloat()
        }
        status = Status.SHOWING
        // Restarts the open-duration clock that hide reports.
        showStartTime = SystemClock.elapsedRealtime()
        val content = JSONObject()
        content.put("room_id", EnterParams4.getRoomId().toString())
        EventSender2.dispatchEvent("live_anchor_center_mask_will_appear", content, System.currentTimeMillis(), false)
        LiveSettings3.flag.setValue(false)
        previousStatus = Status.SHOWING
        ViewUpdateHook.beforeUpdate(this)
        alpha = 1f
        dataChannel?.Py0(LiveCenterAlpha::class.java, alpha)
    }

    fun notifyNativeShow(operation: String?, animate: Boolean) {
        // Posts the operation and animate flag to the channel; hide sends the same event with
        // animate false.
        dataChannel?.Py0(LiveCenterNativeShowEvent::class.java, LiveCenterShowData(operation, null, animate))
    }
}
