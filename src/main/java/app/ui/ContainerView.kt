/*
 * Slides a full-screen panel in from the screen edge and back out, driven by touches that
 * gestureDetectLayout forwards to onTouch and by events from dataChannel and WebEventCenter. The
 * panel's translationX moves between 0 (fully shown) and hiddenXTranslationX (fully off-screen).
 * onTouch drags the panel while the finger moves, and on release it picks show or hide from the
 * fling velocity or from how far the panel has moved. show and hide set status, move translationX
 * with or without animation, update alpha and send web events with the current room id, and hide
 * also logs how long the panel was visible. The web listeners are registered in init and are
 * registered again on attach only after a detach has recycled the velocity tracker.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.broadcast.api.IBroadcastService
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
import com.bytedance.android.livesdk.game.broadcast.livecenter.MobileGameLiveCenterTipsDialog
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import org.json.JSONObject

class ContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), EventObserver {
  /** 展示开始时间 */
  private var showStartTime: Long = 0L
  /** 触屏位置X，用于左右滑动 */
  private var touchDownX = 0f
  /**
   * Compared with touchDownX to decide whether a move is more horizontal than vertical.
   */
  private var touchDownY = 0f
  /**
   * The previous event's rawX, used to get the per-event delta dX; a tap's ACTION_DOWN also sets
   * it, so the first drag step is measured from a real earlier position.
   */
  private var lastRawX = 0f
  /**
   * Becomes true once a move travels more than 8dp from the down point and more sideways than
   * vertically; it is reset on down, up and cancel.
   */
  private var isHorizontalDrag = false
  /**
   * Set from ProfileRankEvent while attached and cleared on detach.
   */
  var pendingRoomId: String? = null

  /**
   * Tracks whether show has run since the last hide, unlike status, which becomes SCROLLING during
   * drags; hide uses it so the leave event is logged once per visible period.
   */
  private var visibleStatus = CenterStatus.DISMISS
  private val disposables = DisposableBag()
  /**
   * Every assignment is passed to dataChannel's nU under LiveCenterStatusChannel, so other
   * listeners see DISMISS, SCROLLING and SHOWING as they happen.
   */
  var status: CenterStatus = CenterStatus.DISMISS
    private set(value) {
      field = value
      dataChannel?.nU(LiveCenterStatusChannel::class.java, field)
    }

  /**
   * Starts as "click" and is switched to "swipe" by swipe-driven shows; nothing here sets it back,
   * and hide reports it in the leave event.
   */
  private var enterType: String = "click"

  /**
   * May be null; when present it is put at index 0 of the inflated layout, behind that layout's
   * own children.
   */
  private val nativeView: View?
  private val maskLayout: FrameLayout?

  private var velocityTracker: VelocityTracker? = null

  /**
   * Read once at construction; hiddenXTranslationX is the screen width, negated in RTL, e.g. a
   * 1080 px screen gives 1080 in LTR and -1080 in RTL, so every comparison below is mirrored for
   * RTL.
   */
  private val isRtl = ResourceUtils.isRtl()
  // 隐藏时 view 的 translationX
  private val hiddenXTranslationX =
      if (isRtl) -ResourceUtils.getScreenWidth().toFloat() else ResourceUtils.getScreenWidth().toFloat()

  var gestureDetectLayout: InteractionContainer? = null
    set(value) {
      // Only the new layout is wired to onTouch; this setter does not touch the layout that was
      // set before.
      field = value
      value?.apply {
        removeTouchListener { this@ContainerView.onTouch(it) }
        setTouchListener { this@ContainerView.onTouch(it) }
      }
    }
  var dataChannel: DataChannel? = null
    set(value) {
      field = value
      value?.apply {
        // Show and dismiss events animate over 300 ms, while LinkStateForH5Event hides at once
        // because animate is false.
        XF2(LLILLJJLI, LiveCenterShowEvent::class.java) {
          show(300L, null, true)
        }
        XF2(LLILLJJLI, LiveCenterDismissEvent::class.java) {
          hide(300L, null, true)
        }
        XF2(LLILLJJLI, LinkStateForH5Event::class.java) {
          hide(300L, null, false)
        }
      }
      // bindChannel receives the new value even when it is null.
      if (nativeView is NativeLiveCenterView) {
        nativeView.bindChannel(value)
      }
    }

  init {
    val view = LayoutInflateHelper.inflate(R.layout.hq9, this)
    nativeView = LiveServices.getService(IBroadcastService::class.java).getLiveCenterNativeView(context)
    if (nativeView != null && view is ViewGroup) {
      view.addView(
          nativeView,
          0,
          FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      )
    }
    addView(view)
    // Posted so the panel is moved off-screen after construction; until the runnable runs,
    // translationX keeps its default of 0.
    HandlerHook.viewPost(this, Runnable {
      ViewUpdateHook.onBeforeUpdate(this)
      translationX = hiddenXTranslationX
    })
    maskLayout = findViewById(R.id.mbt)
    // onAttachedToWindow registers these names again only after onDetachedFromWindow has
    // unregistered them.
    WebEventCenter.register("anchor_center_request_room_info", this)
    WebEventCenter.register("live_anchor_center_mask_close", this)
    // A non-null tracker marks that the view has not been detached since these registrations.
    velocityTracker = VelocityTracker.obtain()
    isClickable = true
    // The themed background is applied only while LiveCenterStructureOpt is enabled.
    if (LiveCenterStructureOpt.isEnable()) {
      setBackgroundColor(ThemeColors.resolveColor(R.attr.eq_, ThemeContexts.wrap(context)))
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Each attach adds one subscription, and detach clears all of them through disposables.
    disposables.add(RxEventBus.get().observe(ProfileRankEvent::class.java).subscribe {
      pendingRoomId = it.roomId
    })
    // A null tracker means onDetachedFromWindow ran, so the tracker and web listeners that it
    // released are set up again.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
      WebEventCenter.register("anchor_center_request_room_info", this)
      WebEventCenter.register("live_anchor_center_mask_close", this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    pendingRoomId = null
    WebEventCenter.unregister("anchor_center_request_room_info", this)
    WebEventCenter.unregister("live_anchor_center_mask_close", this)
    disposables.clear()
    velocityTracker?.recycle()
    velocityTracker = null
    (nativeView as? NativeLiveCenterView)?.apply { onDestroy() }
  }

  /**
   * Returns true only when a horizontal drag actually moved the panel; if the extended screen is
   * showing, the event is null, dragging is disabled or a release finds no drag, it returns false.
   */
  fun onTouch(ev: MotionEvent?): Boolean {
    // 扩展屏展示时不能横滑
    val extendedScreenStatus = dataChannel?.cd0(LiveExtendedScreenStatus::class.java)
    if (extendedScreenStatus == ExtendedScreenState.SHOW) return false

    velocityTracker?.addMovement(ev)
    if (ev == null) return false

    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        // 记录点击位置
        touchDownX = ev.rawX
        touchDownY = ev.rawY
        isHorizontalDrag = false
      }
      MotionEvent.ACTION_MOVE -> {
        // E.g. a move of 20 px sideways and 5 px down counts as horizontal, and it starts a drag
        // once the sideways distance passes 8dp.
        val isHorizontal = abs(ev.rawX - touchDownX) > abs(ev.rawY - touchDownY)
        if (!isHorizontalDrag && abs(ev.rawX - touchDownX) > ResourceUtils.dp2Px(8f).toInt() && isHorizontal) {
          isHorizontalDrag = true
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // Touch interception is released and the drag flag cleared before the early returns, so
        // every release resets them.
        gestureDetectLayout?.setInterceptTouchEvent(false)
        isHorizontalDrag = false

        if (dataChannel?.cd0(DisabledFlagChannel::class.java).isTrue()) return false
        // Only a drag sets SCROLLING, so a plain tap on a shown or hidden panel returns here
        // without moving it.
        if (status != CenterStatus.SCROLLING) return false

        // Units of 1000 give pixels per second, which is the scale of the ±1000 thresholds below.
        velocityTracker?.computeCurrentVelocity(1000)

        velocityTracker?.apply {
          if (!isRtl) {
            when {
              // In LTR a fast leftward fling pulls the panel in from the right; flings use 100 ms,
              // and that duration is also passed on through LiveCenterFlingDurationChannel.
              xVelocity < -1000f -> {
                dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                show(100L, "swipe", true)
                enterType = "swipe"
              }
              xVelocity > 1000f -> {
                dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                hide(100L, "swipe", true)
              }
              else -> {
                // A slow release settles only a partly visible panel: on a 1080 px screen,
                // translationX 400 is under 540 and shows, while 700 hides.
                if (abs(translationX).toInt() in 1 until abs(hiddenXTranslationX.toInt())) {
                  if (abs(translationX) < abs(hiddenXTranslationX / 2)) {
                    show(300L, "swipe", true)
                    enterType = "swipe"
                  } else {
                    hide(300L, "swipe", true)
                  }
                }
              }
            }
          } else {
            // RTL mirrors LTR: a rightward fling shows the panel and a leftward one hides it.
            when {
              xVelocity > 1000f -> {
                dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                show(100L, "swipe", true)
                enterType = "swipe"
              }
              xVelocity < -1000f -> {
                dataChannel?.nU(LiveCenterFlingDurationChannel::class.java, 100L)
                hide(100L, "swipe", true)
              }
              else -> {
                // Absolute values make the same halfway test work with negative RTL offsets.
                if (abs(translationX).toInt() in 1 until abs(hiddenXTranslationX.toInt())) {
                  if (abs(translationX) < abs(hiddenXTranslationX / 2)) {
                    show(300L, "swipe", true)
                    enterType = "swipe"
                  } else {
                    hide(300L, "swipe", true)
                  }
                }
              }
            }
          }
        }
      }
    }

    var handled = false
    if (isHorizontalDrag) {
      gestureDetectLayout?.setInterceptTouchEvent(true)
      // Positive when the finger moved left since the last event.
      val dX = lastRawX - ev.rawX

      // Skips moves that would push past a bound: in LTR, a fully hidden panel with the finger
      // moving right, or a fully shown panel with the finger moving left; the RTL test is
      // mirrored.
      if (!dataChannel?.cd0(DisabledFlagChannel::class.java).isTrue() &&
        !(!isRtl && (
            (translationX >= hiddenXTranslationX && dX <= 0f) ||
                (translationX <= 0f && dX >= 0f)
            )) &&
        !(isRtl && (
            (translationX <= hiddenXTranslationX && dX >= 0f) ||
                (translationX >= 0f && dX <= 0f)
            ))
      ) {
        // The first drag step from a hidden panel sends a native show with "swipe" before status
        // becomes SCROLLING.
        if (status == CenterStatus.DISMISS) {
          dispatchNativeShow("swipe", true)
        }
        status = CenterStatus.SCROLLING
        // The panel moves twice as far as the finger: at translationX 800, a 30 px move to the
        // left gives dX 30 and moveX 740.
        val moveX = translationX - dX * 2

        when {
          // Passing either bound finishes the gesture at once (animate false, so the duration has
          // no effect); otherwise the panel simply follows the finger.
          abs(moveX) >= abs(hiddenXTranslationX) -> hide(300L, null, false)
          (if (isRtl) moveX >= 0f else moveX <= 0f) -> {
            show(300L, "swipe", false)
            enterType = "swipe"
          }
          else -> {
            ViewUpdateHook.onBeforeUpdate(this)
            translationX = moveX
          }
        }
        ViewUpdateHook.onBeforeUpdate(this)
        // Alpha is 0 when hidden and 1 when fully shown, e.g. 540 of 1080 gives 0.5; in RTL both
        // values are negative, so the ratio stays the same.
        alpha = 1f - translationX / hiddenXTranslationX
        dataChannel?.Py0(LiveCenterAlpha::class.java, alpha)
        handled = true
      }
    }
    // Updated whether or not a drag is active.
    lastRawX = ev.rawX

    return handled
  }

  fun dispatchNativeShow(actionType: String?, show: Boolean) {
    // Sends no scroll target or schema params, only the show flag and action type.
    dataChannel?.Py0(LiveCenterNativeShowEvent::class.java, LiveCenterShowData(show, actionType))
  }

  fun hide(duration: Long, actionType: String?, animate: Boolean) {
    // A SCROLLING panel still gets hidden; only one that is already dismissed is skipped.
    if (status == CenterStatus.DISMISS) return

    dispatchNativeShow(actionType, false)
    if (animate) {
      // The animation only starts here, so status, the leave event and the alpha below all run
      // right away, and alpha is taken from the position the panel has at the start of the
      // animation.
      ObjectAnimator.ofFloat(this, View.TRANSLATION_X, hiddenXTranslationX)
          .setDuration(duration)
          .start()
    } else {
      ViewUpdateHook.onBeforeUpdate(this)
      translationX = hiddenXTranslationX
    }
    status = CenterStatus.DISMISS
    // Duration is the milliseconds since the last show, reported along with how the panel was
    // entered.
    if (visibleStatus != CenterStatus.DISMISS) {
      val leaveEvent = EventFactory.createEvent("livesdk_live_center_leave")
      leaveEvent.setDataChannelLogs(dataChannel)
      leaveEvent.putValue(enterType, "enter_type")
      leaveEvent.putValue(SystemClock.elapsedRealtime() - showStartTime, "duration")
      leaveEvent.send()
    }
    visibleStatus = CenterStatus.DISMISS
    val value = JSONObject()
    // The room id comes from FeedRoomStore, not from dataChannel.
    value.put("room_id", FeedRoomStore.currentRoomId().toString())
    WebEventDispatcher.dispatchEvent(
        "live_anchor_center_mask_will_disappear",
        value,
        System.currentTimeMillis(),
        false
    )
    ViewUpdateHook.onBeforeUpdate(this)
    alpha = 1f - translationX / hiddenXTranslationX
    dataChannel?.Py0(LiveCenterAlpha::class.java, alpha)
    // Every hide resets the perception record to false and -1.
    dataChannel?.nU(
        PerceptionMessageChannel::class.java, PerceptionRecord(false, -1, null)
    )
  }

  fun show(duration: Long, actionType: String?, animate: Boolean) {
    // Proceeds from both DISMISS and SCROLLING, so releasing a drag can finish a show.
    if (status == CenterStatus.SHOWING) return
    status = CenterStatus.SHOWING

    if (animate) {
      ObjectAnimator.ofFloat(
          this,
          View.TRANSLATION_X,
          0f
      ).setDuration(duration).start()
    } else {
      ViewUpdateHook.onBeforeUpdate(this)
      translationX = 0f
    }

    // Reset on each show, so the leave event times only the latest visible period.
    showStartTime = SystemClock.elapsedRealtime()
    val value = JSONObject()
    value.put("room_id", FeedRoomStore.currentRoomId().toString())
    WebEventDispatcher.dispatchEvent(
        "live_anchor_center_mask_will_appear",
        value,
        System.currentTimeMillis(),
        false
    )
    DarkDetectFlag.flag.set(false)
    visibleStatus = CenterStatus.SHOWING
    ViewUpdateHook.onBeforeUpdate(this)
    alpha = 1f
    dataChannel?.Py0(LiveCenterAlpha::class.java, alpha)
    // The preference is set even when no DialogHostFragment is found, so the tips dialog is tried
    // at most once.
    if (!PreregisterStateHolder.tipsShownPref.get()) {
      val tipshost = MobileGameLiveCenterTipsDialog()
      dataChannel?.cd0(DialogHostFragment::class.java)?.let {
        tipshost.show(it, "MobileGameLiveCenterTipsDialog")
      }
      PreregisterStateHolder.tipsShownPref.set(true)
    }
  }

  override fun onDataChannelEvent(event: DataEvent) {
    if (event.eventName == "anchor_center_request_room_info") {
      val params = JSONObject().apply {
        // Kotlin turns a null room id into the string "null" here rather than leaving it out.
        put("room_id", RoomResolver.getRoom(dataChannel)?.id.toString())
        // Null when the channel holds no Room; org.json's put with a null value removes the key
        // instead of storing it.
        put(
            "gift_permission",
            (dataChannel?.cd0(RoomChannel::class.java) as? Room)?.roomAuthStatus?.isEnableGift
        )
        put("live_sub_only", ChannelFlagChecker.isLiveSubOnly())
      }
      WebEventDispatcher.dispatchEvent(
          "anchor_center_response_room_info",
          params,
          System.currentTimeMillis(),
          false
      )
    } else if (event.eventName == "live_anchor_center_mask_close") {
      // A web request to close the mask hides the panel over 300 ms.
      hide(300L, null, true)
    }
  }
}
