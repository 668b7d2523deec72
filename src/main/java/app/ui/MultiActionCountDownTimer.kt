/*
 * Runs one of four count-down behaviours on a single Android CountDownTimer, chosen by the kind
 * given at construction. The final onTick and onFinish overrides dispatch on kind to private
 * per-kind handlers, and each handler casts target to the type its kind expects. Kind 0 writes a
 * minutes and seconds label and logs a popup event on finish. Kind 1 shows a number count, then
 * hides its view and starts capture. Kinds 2 and 3 do nothing per tick; on finish they log a
 * stream-goal invite event and post a capsule message with a goal detail link to the public
 * screen.
 */
package app.ui

import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.broadcast.interaction.widget.CaptchaLiveWidget
import com.bytedance.android.livesdk.livegoal.LiveGoalPinCardWidget
import com.bytedance.android.livesdk.livesetting.gift.LiveStreamGoalDetailWebLinkSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS528S0100000_1
import lambdas.RunnableAdapter

/**
 * Count-down timer whose tick and finish behaviour is chosen by [kind]:
 * 0 captcha widget, 1 count-down view, 2 pin card controller, 3 goal pin card widget.
 */
public open class MultiActionCountDownTimer : CountDownTimer {

  /**
   * Fixed at construction; a value outside 0..3 makes both callbacks do nothing.
   */
  public val kind: Int
  /**
   * Must be an instance of the type the current kind casts to, or the handlers throw
   * ClassCastException; it is read again on every callback.
   */
  public var target: Any?

  public constructor(t: Any?, k: Int) : super(120000L, 120000L) {
    kind = k
    target = t
  }

  /**
   * Ticks once a second for the given duration.
   */
  public constructor(t: Any?, millis: Long, k: Int) : super(millis, 1000L) {
    kind = k
    target = t
  }

  private fun onTick0(millisUntilFinished: Long) {
    val widget = target as CaptchaLiveWidget
    // Seconds are truncated: 95500 ms gives 95 s, so minutes 1 and modSeconds 35, shown as "01"
    // and "35"; seconds below 10 get a leading zero.
    val seconds = (millisUntilFinished / 1000L).toInt()
    val minutes = seconds / 60
    val modSeconds = seconds % 60
    val title = widget.view
    if (title != null) {
      val countDownTitle = title.findViewById<TextView>(R.id.d1i)
      if (countDownTitle != null) {
        val sinalDownStr: String?
        if (RtlUtils.isRtl())
          sinalDownStr = ResourceUtils.getStringFormatted(R.string.oqw, if (modSeconds < 10) "0$modSeconds" else "$modSeconds", "0$minutes")
        else
          sinalDownStr = ResourceUtils.getStringFormatted(R.string.oqw, "0$minutes", if (modSeconds < 10) "0$modSeconds" else "$modSeconds")
        countDownTitle.text = sinalDownStr
      }
    }
  }

  private fun onFinish0() {
    val event = LiveEvents.create("livesdk_captcha_fail_popup_show")
    event.setDataChannel((target as CaptchaLiveWidget).dataChannel)
    // Elapsed live time in whole seconds since the widget's startTime, truncated by integer
    // division.
    event.put((System.currentTimeMillis() - (target as CaptchaLiveWidget).startTime) / 1000, "live_duration")
    event.send()
  }

  private fun onTick1(millisUntilFinished: Long) {
    val countDownText = (target as CountDownView).countDownText
    val seconds = millisUntilFinished / 1000
    // Shows one more than the truncated seconds, so 2900 ms left displays 3 and 900 ms left
    // displays 1.
    countDownText.text = (1L + seconds).toString()

    // With under two seconds left, the fade animation gets a listener that hides the view when the
    // animation ends.
    if (seconds < 2L) {
      val view = target as CountDownView
      view.fadeAnimation.setAnimationListener(HideAfterAnimationListener(view))
    }

    (target as CountDownView).fadeAnimation.reset()
    val view = target as CountDownView
    // The animation was reset just before this call, so it replays on every tick.
    view.countDownText.startAnimation(view.fadeAnimation)
  }

  private fun onFinish1() {
    // If the fade is still running at finish, a runnable is posted to the view and the view is
    // hidden at once, with the old and new visibility reported to VisibilityMonitor. Capture then
    // starts in either case, when a listener is set.
    if ((target as CountDownView).isAnimating) {
      val view = target as CountDownView
      HandlerHook.viewPost(view, RunnableAdapter(view, 18))
      val hiddenView: View = target as CountDownView
      val visibility = hiddenView.visibility
      hiddenView.visibility = View.GONE
      VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, hiddenView)
    }
    (target as CountDownView).captureListener?.startCapture()
  }

  private fun onTick2(millisUntilFinished: Long) {
  }

  private fun onFinish2() {
    val controller = target as LivePinCardController
    // The stream-goal log is sent only when the global data channel holds a room.
    val room = DataChannelGlobal.INSTANCE.get(RoomChannel::class.java) as Room?
    var roomId = 0L
    if (room != null) {
      val streamType = room.streamType?.logStreamingType ?: ""
      val anchorId = room.owner?.id ?: 0L
      val liveRoomId = room.id
      val userId = UserService.getInstance().user().currentUserId
      val currentUserType = if (LiveRoleHelper.isAnchor(controller.dataChannel)) "anchor" else "user"
      val streamGoalIdText = StreamGoalStore.getString("stream_goal_id")
      // A missing or non-numeric stored id, such as "abc", is logged as 0.
      val streamGoalId = streamGoalIdText?.toLongOrNull() ?: 0L
      val goalName = ResourceUtils.getStringResource(R.string.o52)
      StreamGoalMessageLog.report(streamType, anchorId, liveRoomId, userId, streamGoalId, currentUserType, "invite_pin", goalName ?: "")
    }

    val service = ServiceProvider.get(IPublicScreenService::class.java)
    // The capsule targets the controller's own room, or room id 0 when it has none.
    val pinRoom = (target as LivePinCardController).room
    if (pinRoom != null) {
      roomId = pinRoom.id
    }
    var schema = LiveStreamGoalDetailWebLinkSetting.INSTANCE.value
    // If parsing or building fails, schema keeps the unmodified setting value.
    try {
      val builder: Uri.Builder = UriProtector.parse(schema).buildUpon()
      builder.appendQueryParameter("capsule_message_from", "invite_pin")
      builder.appendQueryParameter("entrance", "stream_goal_im")
      schema = builder.build().toString()
    } catch (e: Exception) {
    }
    val message = CapsuleMessage()
    val desc = Text()
    desc.defaultPattern = ResourceUtils.getStringResource(R.string.o52)
    message.desc = desc
    val buttonText = Text()
    buttonText.defaultPattern = ResourceUtils.getStringResource(R.string.o53)
    message.buttonText = buttonText
    message.schema = schema
    val pinController = target as LivePinCardController
    // Posts the capsule to the public screen of roomId, with the drawable and a click handler
    // bound to the controller.
    service.addCapsuleMessage(roomId, BizParams(message, R.drawable.eps, onClick = AwS528S0100000_1(pinController, 652)))
  }

  private fun onTick3(millisUntilFinished: Long) {
  }

  /**
   * Same flow as onFinish2, except that the capsule's room id comes from the global room channel
   * and not from the target.
   */
  private fun onFinish3() {
    val widget = target as LiveGoalPinCardWidget
    val global = DataChannelGlobal.INSTANCE
    val room = global.get(RoomChannel::class.java) as Room?
    var roomId = 0L
    if (room != null) {
      val streamType = room.streamType?.logStreamingType ?: ""
      val anchorId = room.owner?.id ?: 0L
      val liveRoomId = room.id
      val userId = UserService.getInstance().user().currentUserId
      val currentUserType = if (LiveRoleHelper.isAnchor(widget.dataChannel)) "anchor" else "user"
      val streamGoalIdText = StreamGoalStore.getString("stream_goal_id")
      val streamGoalId = streamGoalIdText?.toLongOrNull() ?: 0L
      val goalName = ResourceUtils.getStringResource(R.string.o52)
      StreamGoalMessageLog.report(streamType, anchorId, liveRoomId, userId, streamGoalId, currentUserType, "invite_pin", goalName ?: "")
    }

    // The room is read from the channel again; roomId stays 0 when no room is present.
    val pinRoom = global.get(RoomChannel::class.java) as Room?
    if (pinRoom != null) {
      roomId = pinRoom.id
    }
    val service = ServiceProvider.get(IPublicScreenService::class.java)
    var schema = LiveStreamGoalDetailWebLinkSetting.INSTANCE.value
    try {
      val builder: Uri.Builder = UriProtector.parse(schema).buildUpon()
      builder.appendQueryParameter("capsule_message_from", "invite_pin")
      builder.appendQueryParameter("entrance", "stream_goal_im")
      schema = builder.build().toString()
    } catch (e: Exception) {
    }
    val message = CapsuleMessage()
    val desc = Text()
    desc.defaultPattern = ResourceUtils.getStringResource(R.string.o52)
    message.desc = desc
    val buttonText = Text()
    buttonText.defaultPattern = ResourceUtils.getStringResource(R.string.o53)
    message.buttonText = buttonText
    message.schema = schema
    val pinWidget = target as LiveGoalPinCardWidget
    service.addCapsuleMessage(roomId, BizParams(message, R.drawable.eps, onClick = AwS528S0100000_1(pinWidget, 653)))
  }

  final override fun onTick(millisUntilFinished: Long) {
    when (kind) {
      0 -> onTick0(millisUntilFinished)
      1 -> onTick1(millisUntilFinished)
      2 -> onTick2(millisUntilFinished)
      3 -> onTick3(millisUntilFinished)
      else -> {
      }
    }
  }

  final override fun onFinish() {
    when (kind) {
      0 -> onFinish0()
      1 -> onFinish1()
      2 -> onFinish2()
      3 -> onFinish3()
      else -> {
      }
    }
  }
}
