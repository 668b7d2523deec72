/*
 * A full-screen panel that slides in and out horizontally by changing its translationX, with its
 * alpha tied to how far it is from the shown position. An outer container feeds touches to
 * handleTouch. A horizontal drag moves the panel, and on release it settles open or closed by
 * fling speed or by which side of the halfway point it rests on. showView and dismiss are the only
 * ways to settle, and both check the current status first. Each change is published to the
 * DataChannel: status, visibility, alpha and native show events. The panel also logs leave events
 * and playbook cues, and answers EventBus17 topics while attached.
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
import com.bytedance.android.livesdk.broadcast.schema.BroadcastLiveCenterGrowthTaskEvent
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibility
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibilityNew
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.PerceptionMessageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterApiOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class LiveCenterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), GiftEventListener {
    private val isRtl = DisplayUtils.isRtl()
    /**
     * Offset at which the panel is fully hidden: one screen width to the right, or negated in RTL
     * so it hides to the left. For example, a 1080 px screen gives 1080f in LTR and -1080f in RTL.
     */
    private val translationRange: Float = if (isRtl) -DisplayUtils.getScreenWidth().toFloat() else DisplayUtils.getScreenWidth().toFloat()
    /**
     * elapsedRealtime of the last showView call; 0 means it has never been shown, and showView
     * then skips the duration refresh.
     */
    private var lastShowTime: Long = 0L
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    /**
     * scrolling turns on once a horizontal move passes the threshold, and touching lasts from
     * ACTION_DOWN to UP or CANCEL; the panel follows the finger only while both are true.
     */
    private var scrolling = false
    private var touching = false
    /**
     * Once true, alpha changes made in dismiss are posted to LiveCenterAlpha; showView always sets
     * it.
     */
    private var alphaReported = false
    private var trackingId: String? = null
    /**
     * Only showView sets this to SHOWING and only dismiss sets it to DISMISS, never SCROLLING. It
     * decides whether a leave event is logged and when a drag posts the native show event.
     */
    private var previousStatus: CenterStatus = CenterStatus.DISMISS
    /**
     * Every assignment is published, including the repeated SCROLLING writes on each drag move;
     * nothing is published while dataChannel is null.
     */
    private var status: CenterStatus = CenterStatus.DISMISS
        set(value) {
            field = value
            dataChannel?.put(LiveCenterStatusChannel::class.java, value)
        }

    private val disposables = DisposableBag()
    /**
     * Logged as enter_type on leave; starts as "click", and the swipe paths that open the panel
     * set it to "swipe".
     */
    private var enterType: String = "click"

    private var lynxContainer: FrameLayout? = null
    private var mainView: LiveCenterMainView? = null

    /**
     * Obtained in init, recycled and nulled on detach, and obtained again on the next attach.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Applies only while the panel is dismissed, so an open panel can still be dragged closed.
     */
    private var blockTouchEvent = false

    fun setGestureDetectLayout(view: InteractionContainer?) {
        this.gestureLayout = view
    }

    fun setBlockTouchEvent(isBlocked: Boolean) {
        this.blockTouchEvent = isBlocked
    }

    private var gestureLayout: InteractionContainer? = null

    init {
        inflate(context, R.layout.hqx, this)
        fitsSystemWindows = true
        HandlerHook.viewPost(this) {}
        velocityTracker = VelocityTracker.obtain()
        isClickable = true
        if (LiveCenterStructureOpt.isEnable()) {
            setBackgroundColor(ThemeAttributeResolver.getThemeColor(R.attr.eq_, LiveThemeUtils.wrapWithLiveTheme(context)))
        }
    }

    /**
     * Assigning a channel registers show, dismiss and growth-task observers bound to the channel's
     * owner, then binds the main view. The main view must exist in the inflated layout, or the !!
     * throws.
     */
    var dataChannel: DataChannel? = null
        set(value) {
            field = value
            value?.run {
                observe<LiveCenterShowEvent>(
                    field?.owner,
                    LiveCenterShowEvent::class.java,
                ) { showView(it.duration, "click", true) }
                observe<LiveCenterDismissEvent>(
                    field?.owner,
                    LiveCenterDismissEvent::class.java,
                ) { dismiss(it.duration, "click", true) }
                observe<LinkStateForH5Event>(
                    field?.owner,
                    LinkStateForH5Event::class.java,
                ) {
                }
                // Only events with isNeedJump open the panel, using a 200 ms animation and source
                // "clickjump", then route to the scheme URL if one is present.
                observe<BroadcastLiveCenterGrowthTaskEvent>(
                    field?.owner,
                    BroadcastLiveCenterGrowthTaskEvent::class.java,
                ) { growthTaskEvent ->
                    if (growthTaskEvent.isNeedJump) {
                        showView(200L, "clickjump", true)
                        growthTaskEvent.schemeUrl?.let { schemeUrl ->
                            launchSmartRouter(schemeUrl)
                        }
                    }
                }
            }

            getLiveCenterMainViewFromXml()!!.bindDataChannel(value)
        }

    /**
     * Looks the view up once and caches it; if the lookup finds nothing, null is returned and the
     * next call looks again.
     */
    fun getLiveCenterLynxContainerFromXml(): FrameLayout? {
        var view = lynxContainer
        if (view == null) {
            view = findViewById(R.id.mbt)
            lynxContainer = view
        }
        return view
    }

    fun getLiveCenterMainViewFromXml(): LiveCenterMainView? {
        var view = mainView
        if (view == null) {
            view = findViewById(R.id.mbu)
            mainView = view
        }
        return view
    }

    /**
     * Subscriptions made here are released in onDetachedFromWindow. The tracker is re-obtained
     * because detach recycles it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(
            EventBus.instance().observe(PromoteStatusCode::class.java)
                .subscribe { logPlaybookCue("realtime_live_center") }
        )

        EventBus17.subscribe("anchor_center_request_room_info", this)
        EventBus17.subscribe("live_anchor_center_mask_close", this)
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        trackingId = null
        EventBus17.unsubscribe("anchor_center_request_room_info", this)
        EventBus17.unsubscribe("live_anchor_center_mask_close", this)
        disposables.dispose()
        // Recycled and cleared; a new tracker is obtained on the next attach.
        velocityTracker?.recycle()
        velocityTracker = null
        getLiveCenterMainViewFromXml()?.onDestroy()
    }

    /**
     * Called by the outer container for each touch event; returns true only when this event
     * actually moved the panel. The gates below return false before any tracking when playback is
     * paused, the panel is disabled while dismissed, the exposure bar is on, touches are blocked
     * while dismissed, or the extended screen is not hidden.
     */
    fun handleTouch(ev: MotionEvent?): Boolean {
        // A fully transparent panel is treated as hidden; dismiss does nothing if the status is
        // already DISMISS.
        if (alpha == .0f) {
            dismiss(300, "click", true)
        }

        if ((dataChannel?.get(PauseLiveChannel::class.java) as Boolean?).isTrue()) return false

        if (status == CenterStatus.DISMISS && (dataChannel?.get(DisabledFlagKey::class.java) as Boolean?).isTrue()) {
            return false
        }

        if (ExposureBarState.isEnabled) {
            return false
        }

        if (blockTouchEvent && status == CenterStatus.DISMISS) {
            return false
        }

        // touching is cleared so that later moves in this gesture cannot start a drag while the
        // extended screen is up.
        if ((dataChannel?.get(LiveExtendedScreenStatus::class.java)) != ViewState3.HIDE) {
            touching = false
            return false
        }

        // Every event that passes the gates is fed to the tracker, so the velocity at release
        // covers the whole gesture.
        velocityTracker?.addMovement(ev)
        if (ev == null) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                scrolling = false
                touching = true
            }

            MotionEvent.ACTION_MOVE -> {
                // A drag starts only when horizontal travel beats vertical travel and exceeds 8
                // dp. At density 3, a move of dx 30 px and dy 10 px passes the 24 px threshold.
                // Once set, scrolling stays on until UP or CANCEL.
                val isElaseX = Math.abs(ev.rawX - downRawX) > Math.abs(ev.rawY - downRawY)
                if (!scrolling && Math.abs(ev.rawX - downRawX) > DisplayUtils.dpToPx(8f).toInt() && isElaseX) {
                    scrolling = true
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                scrolling = false
                touching = false
                if ((dataChannel?.get(DisabledFlagKeyH::class.java) as Boolean?) ?: false) return false
                // Settling happens only if the drag put the panel into SCROLLING; a tap or a
                // vertical gesture ends here.
                if (this.status != CenterStatus.SCROLLING) {
                    return false
                } else {
                    // Units of 1000 give velocity in pixels per second, compared against ±1000
                    // below.
                    velocityTracker?.computeCurrentVelocity(1000)
                    velocityTracker?.let {
                        // In LTR the panel hides to the right, so a fast leftward fling opens it
                        // and a fast rightward fling closes it; both use 100 ms and publish that
                        // duration.
                        if (!isRtl) {
                            if (it.xVelocity < -1000) {
                                dataChannel?.put(LiveCenterFlingDurationChannel::class.java, 100L)
                                showView(100, "swipe", true)
                                enterType = "swipe"
                            } else if (it.xVelocity > 1000) {
                                dataChannel?.put(LiveCenterFlingDurationChannel::class.java, 100L)
                                dismiss(100, "swipe", true)
                            } else {
                                // A slow release settles by position. With a range of 1080,
                                // translationX 400 is under 540 and shows the panel, while 700
                                // dismisses it. Offsets under 1 px or at the full range are left
                                // as they are.
                                if (1 <= Math.abs(translationX).toInt() && Math.abs(translationX).toInt() < Math.abs(translationRange.toInt())) { // move a little
                                    if (Math.abs(translationX) < Math.abs(translationRange / 2)) {
                                        showView(300, "swipe", true)
                                        enterType = "swipe"
                                    } else {
                                        dismiss(300, "swipe", true)
                                    }
                                }
                            }
                        } else {
                            // Mirror of the LTR branch: in RTL the panel hides to the left, so a
                            // rightward fling opens it.
                            if (it.xVelocity > 1000) {
                                dataChannel?.put(LiveCenterFlingDurationChannel::class.java, 100L)
                                showView(100, "swipe", true)
                                enterType = "swipe"
                            } else if (it.xVelocity < -1000) {
                                dataChannel?.put(LiveCenterFlingDurationChannel::class.java, 100L)
                                dismiss(100, "swipe", true)
                            } else {
                                if (1 <= Math.abs(translationX).toInt() && Math.abs(translationX).toInt() < Math.abs(translationRange.toInt())) { // move a little
                                    if (Math.abs(translationX) < Math.abs(translationRange / 2)) {
                                        showView(300, "swipe", true)
                                        enterType = "swipe"
                                    } else {
                                        dismiss(300, "swipe", true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        var handled = false
        if (scrolling && touching) {
            // Positive when the finger moved left since the previous event; lastRawX is set at the
            // end of each call, including on ACTION_DOWN.
            val deltaX = lastRawX - ev.rawX

            val isNoTouchMode = (dataChannel?.get(DisabledFlagKeyH::class.java) as Boolean?).isTrue()

            // follow the finger only while the view is not pushed past its shown or hidden edge
            if (!isNoTouchMode &&
                (isRtl || !(translationX >= translationRange && deltaX <= 0.0f) && !(translationX <= 0.0f && deltaX >= 0.0f)) &&
                (!isRtl || !(translationX <= translationRange && deltaX >= 0.0f) && !(translationX >= 0.0f && deltaX <= 0.0f))
            ) {
                handled = true
                run {
                    // With the API option off, the native show event is posted as soon as a drag
                    // starts from the dismissed state. With it on, the event waits until alpha
                    // passes 0.2, further below.
                    if (!LiveCenterApiOpt.enable() && status == CenterStatus.DISMISS) {
                        dataChannel?.post(LiveCenterNativeShowEvent::class.java, LiveCenterShowData("swipe", null, true))
                    }
                    // Made visible on every drag step so that a panel dragged in from GONE can be
                    // seen.
                    status = CenterStatus.SCROLLING
                    val prevVisibility = visibility
                    visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(prevVisibility, View.VISIBLE, this@LiveCenterView)
                }

                // The panel moves twice the finger's distance. For example, translationX 800 with
                // the finger 50 px further left gives tempX 700.
                var tempX = translationX - deltaX * 2
                // Reaching the hidden edge dismisses, and reaching or passing 0 shows; both snap
                // without animation because the force flag is false. Offsets in between are
                // applied directly.
                if (Math.abs(tempX) >= Math.abs(translationRange)) {
                    dismiss(300, "swipe", false)
                } else if (if (isRtl) tempX >= 0.0f else tempX <= 0.0f) {
                    showView(300, "swipe", false)
                    enterType = "swipe"
                } else {
                    ViewHelper.beforePropertyChange(this)
                    translationX = tempX
                }
                // Alpha falls linearly with the offset: 270 of 1080 gives 0.75, 0 gives 1 and the
                // full range gives 0. In RTL both values are negative, so the ratio is the same.
                tempX = 1F - translationX / translationRange
                ViewHelper.beforePropertyChange(this)
                alpha = tempX

                // While previousStatus is still DISMISS, this posts on every move whose alpha is
                // above 0.2, until showView changes previousStatus.
                if (LiveCenterApiOpt.enable() && previousStatus == CenterStatus.DISMISS && alpha > .2f) {
                    dataChannel?.post(LiveCenterNativeShowEvent::class.java, LiveCenterShowData("swipe", null, true))
                }

                if (alphaReported || alpha > 0.2 || alpha < 0.8) {
                    alphaReported = true
                    dataChannel?.post(LiveCenterAlpha::class.java, alpha)
                }
            }
        }
        lastRawX = ev.rawX
        return handled
    }

    /**
     * Returns early when already SHOWING, so repeated show requests neither re-animate nor re-log.
     * With forceShow the offset is animated to 0 over duration; otherwise it snaps.
     */
    fun showView(duration: Long, source: String, forceShow: Boolean) {
        if (status == CenterStatus.SHOWING) return
        status = CenterStatus.SHOWING

        val prevVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.onVisibilityChanged(prevVisibility, View.VISIBLE, this)

        if (forceShow) {
            ViewUtils.start(
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    0f
                ).setDuration(duration)
            )
        } else {
            ViewHelper.beforePropertyChange(this)
            translationX = 0F
        }

        val curTime = SystemClock.elapsedRealtime()

        // On a second or later show, the whole seconds since the main view's lastElapsedRealtime
        // are added to its play duration and pushed to the spark view. For example, 95000 minus
        // 5000 ms gives 90 s.
        if (lastShowTime != 0L) {
            val newMainView = getLiveCenterMainViewFromXml()!!
            val newDuration =
                (
                    curTime -
                        newMainView.lastElapsedRealtime
                    ) / 1000
            Logger.i("LiveCenterMainView", "newDuration: ${LiveCenterMainView.getPlayDuration(newMainView).toInt()},$newDuration, $curTime, ${newMainView.lastElapsedRealtime}")
            val sparkView = newMainView.sparkView
            if (sparkView != null) {
                sparkView.sparkContext?.putExtra(
                    LiveCenterMainView.getPlayDuration(newMainView).toInt() + newDuration.toInt(),
                    "duration_after_live_take"
                )
                SparkViewUtils.refresh(sparkView)
            }
        }

        lastShowTime = curTime

        val jsonObject2 = JSONObject().apply {
            val room = EnterParams.getRoomId().toString()
            put("room_id", room)
        }
        EventTracker.dispatchEvent("live_anchor_center_mask_will_appear", jsonObject2, System.currentTimeMillis(), false)

        DarkDetectFlag.flag.set(false)
        previousStatus = CenterStatus.SHOWING
        ViewHelper.beforePropertyChange(this)
        // Alpha is forced to 1 and reported. alphaReported is set so that the next dismiss reports
        // its alpha as well.
        alpha = 1F
        alphaReported = true
        dataChannel?.post(LiveCenterAlpha::class.java, alpha)

        // Visibility goes out twice: as a plain boolean and as data that also carries the source.
        dataChannel?.put(LiveCenterVisibility::class.java, true)
        dataChannel?.put(
            LiveCenterVisibilityNew::class.java,
            LiveCenterVisibilityData(
                true,
                source
            )
        )
    }

    /**
     * Returns early when already DISMISS. Otherwise it posts the native show event with false
     * first, then moves the panel to translationRange, animated when forceHide is set and snapped
     * when it is not.
     */
    fun dismiss(duration: Long, source: String, forceHide: Boolean) {
        if (status == CenterStatus.DISMISS) return
        dataChannel?.post(LiveCenterNativeShowEvent::class.java, LiveCenterShowData(source, null, false))
        if (forceHide) {
            ViewUtils.start(
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    translationRange
                ).setDuration(duration)
            )
        } else {
            ViewHelper.beforePropertyChange(this)
            translationX = translationRange
        }
        status = CenterStatus.DISMISS
        val prevVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(prevVisibility, View.GONE, this)

        // A leave event is logged only if showView ran since the last dismiss. Its duration is the
        // milliseconds since lastShowTime.
        if (previousStatus != CenterStatus.DISMISS) {
            val eventParams = LiveEventFactory.createEvent("livesdk_live_center_leave").apply {
                setDataChannelLogs(this@LiveCenterView.dataChannel)
                putValue(this@LiveCenterView.enterType, "enter_type")
                putValue(SystemClock.elapsedRealtime() - this@LiveCenterView.lastShowTime, "duration")
            }
            eventParams.eventLogger()
        }

        previousStatus = CenterStatus.DISMISS
        val jsonObject = JSONObject().apply {
            val room = EnterParams.getRoomId().toString()

            put("room_id", room)
        }

        EventTracker.dispatchEvent("live_anchor_center_mask_will_disappear", jsonObject, System.currentTimeMillis(), false)

        // Uses the same formula as the drag. When the panel has snapped to translationRange, the
        // result is 0.
        val alpha = ( 1F - translationX / translationRange)
        ViewHelper.beforePropertyChange(this)
        this.alpha = alpha
        if (alphaReported) dataChannel?.post(LiveCenterAlpha::class.java, this.alpha)
        dataChannel?.put(PerceptionMessageChannel::class.java, PerceptionRecord(false, -1, null))
        // Clears the gesture flags so that the rest of the current touch cannot keep dragging the
        // now-dismissed panel.
        scrolling = false
        touching = false
        dataChannel?.put(LiveCenterVisibility::class.java, false)
        dataChannel?.put(
            LiveCenterVisibilityNew::class.java,
            LiveCenterVisibilityData(
                false,
                source
            )
        )
        logPlaybookCue("cues_msg_playbook")
        logPlaybookCue("live_swipe_left")
        logPlaybookCue("realtime_live_center")
    }

    /**
     * Handles the two EventBus17 topics subscribed on attach: it answers a room-info request with
     * a response event, and closes the panel on the mask-close topic.
     */
    override fun onMessage(dataEvent: DataEvent) {
        if (dataEvent.eventName == "anchor_center_request_room_info") {
            val jsonObject = JSONObject().apply {
                // If no room is found, the safe call yields null and toString turns it into the
                // string "null".
                put("room_id", RoomHelper.getRoom(this@LiveCenterView.dataChannel)?.id.toString())
                val room = this@LiveCenterView.dataChannel?.get(RoomChannel::class.java) as Room?
                put("gift_permission", room?.roomAuthStatus?.isEnableGift)
                put("live_sub_only", RoomExtra.isLiveSubOnly())
            }
            EventTracker.dispatchEvent(
                "anchor_center_response_room_info",
                jsonObject,
                System.currentTimeMillis(),
                false
            )
        } else if (dataEvent.eventName == "live_anchor_center_mask_close") {
            // Posted to the view's message queue, so the dismiss runs on the UI thread after the
            // current dispatch.
            post { dismiss(300, "click", true) }
        }
    }

    /**
     * Replaces the cached container; the getter then returns it without a lookup, and passing null
     * makes the next get search the layout again.
     */
    fun setLiveCenterLynxContainerFromXml(value: FrameLayout?) {
        lynxContainer = value
    }

    fun setLiveCenterMainViewFromXml(value: LiveCenterMainView?) {
        mainView = value
    }

    companion object {
        @JvmStatic
        fun logPlaybookCue(cue: String) {
            ServiceLocator.get(ILoggerService::class.java).ensureInitialized()
            EventReporter16.report(
                BizChannel.PLAYBOOK,
                StatusItemFactory.createPlaybookItem(cue)
            )
        }
    }
}
