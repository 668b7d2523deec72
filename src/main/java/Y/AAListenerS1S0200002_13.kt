/*
 * Handles three MVP seat animations, where kind chooses the pairing of target and view: 0 is a
 * BattleMvpContainer with a MatchMvpSeatView, 1 a CatchBeansMvpContainerLayout with a
 * UserSeatView, and 2 a LottieCallbackHolder with a SeatRingView. On start it turns the seat's
 * on-screen position into coordinates and hands them on through the data channel or a callback, or
 * skips the animation when the host app is in the background. On cancel it sets the seat view's
 * pivot and scale. On end it fires a rematch event, only logs, or runs onEnd, depending on kind.
 */
package Y

import android.animation.Animator
import X.BattleMvpContainer
import X.BattleResultHolder
import X.CatchBeansMvpContainerLayout
import X.DisplayUtils
import X.LottieCallbackHolder
import X.Logger
import X.MatchMvpSeatView
import X.SeatRingView
import X.ServiceManager
import X.UserSeatView
import X.ViewAttachTracker
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationStartEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchMvpAnimationFixEnable
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R

/**
 * target and view are cast to the kind's types on each call, so a mismatched pair throws
 * ClassCastException; pivotX and pivotY are read only on cancel.
 */
class AAListenerS1S0200002_13(var target: Any?, var view: Any?, var pivotX: Float, var pivotY: Float, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
      when (this.kind) {
        0 -> {
          val i = ((view) as MatchMvpSeatView).width
          // Scale is the px2dp result for the width divided by 28, applied to both axes: a width
          // that px2dp turns into 56 gives 2.0, and one that gives 28 leaves the scale at 1.
          val dpRatio = DisplayUtils.px2dp(i) / 28.0f
          (view as MatchMvpSeatView).pivotX = pivotX
          (view as MatchMvpSeatView).pivotY = pivotY
          // ViewAttachTracker.check is called with the view before each scale write, once for X
          // and once for Y.
          ViewAttachTracker.check((view) as MatchMvpSeatView)
          ((view) as MatchMvpSeatView).scaleX = dpRatio
          ViewAttachTracker.check((view) as MatchMvpSeatView)
          ((view) as MatchMvpSeatView).scaleY = dpRatio
        }
        // Kinds 1 and 2 repeat the kind 0 steps for a UserSeatView and a SeatRingView.
        1 -> {
          val i = ((view) as UserSeatView).width
          val dpRatio = DisplayUtils.px2dp(i) / 28.0f
          (view as UserSeatView).pivotX = pivotX
          (view as UserSeatView).pivotY = pivotY
          ViewAttachTracker.check((view) as UserSeatView)
          ((view) as UserSeatView).scaleX = dpRatio
          ViewAttachTracker.check((view) as UserSeatView)
          ((view) as UserSeatView).scaleY = dpRatio
        }
        2 -> {
          val i = ((view) as SeatRingView).width
          val dpRatio = DisplayUtils.px2dp(i) / 28.0f
          (view as SeatRingView).pivotX = pivotX
          (view as SeatRingView).pivotY = pivotY
          ViewAttachTracker.check((view) as SeatRingView)
          ((view) as SeatRingView).scaleX = dpRatio
          ViewAttachTracker.check((view) as SeatRingView)
          ((view) as SeatRingView).scaleY = dpRatio
        }
      }
    }

    override fun onAnimationEnd(animator: Animator) {
      when (this.kind) {
        // The rematch event goes out only when pendingRematch is false.
        0 -> if(((target as BattleMvpContainer)).pendingRematch == false) {
          ((target as BattleMvpContainer)).dataChannel?.notifyEvent(BattleReMatchEvent::class.java)
        }
        1 -> Logger.info("CatchBeansMvpContainerLayout", "showMvpAnimation onAnimationEnd isLeftWin:${((target) as CatchBeansMvpContainerLayout).isLeftWin}")
        2 -> {
          val layout = (target) as LottieCallbackHolder
          Logger.info("TakeTheStageMvpContainerLayout", "showMvpAnimation onAnimationEnd isLeftWin:${layout.isLeftWin}")
          // onEnd runs only when isLeftWin is true; otherwise kind 2 just logs.
          if(layout.isLeftWin == true) {
            layout.onEnd?.invoke()
          }
        }
      }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
      when (this.kind) {
        0 -> {
          val container = (target) as BattleMvpContainer
          val seatView = (view) as MatchMvpSeatView
          // Horizontal and vertical offset of the seat relative to the screen centre
          val screenWidth = DisplayUtils.getScreenWidth()
          val location = IntArray(2)
          seatView.getLocationOnScreen(location)
          val seatX = location[0]
          val seatXf = seatX.toFloat()
          val halfScreen = screenWidth / 2.0f
          // On the left half, mvpX is minus the distance from the screen centre to the seat's left
          // edge plus half the ac8 dimension: with width 1080, seatX 100 and ac8 80, that is -(540
          // - 140) = -400. On the right half it is the centre minus (the space right of seatX +
          // truncated dp2px(8) - 40): with seatX 700 and dp2px(8) = 24, that is 540 - (380 + 24 -
          // 40) = 176.
          val mvpX = if(seatXf < halfScreen) {
            -(halfScreen - (seatXf + DisplayUtils.getDimension(R.dimen.ac8) / 2.0f))
          }
          else {
            halfScreen - ((screenWidth - seatX).toFloat() + DisplayUtils.dp2px(8.0f).toInt() - DisplayUtils.getDimension(R.dimen.ac8) / 2.0f)
          }
          // mvpY uses the seat's bottom within its parent, less half the container height and the
          // truncated dp2px(3): bottom 300, height 400 and dp2px(3) 9 give 91.
          val mvpY = seatView.bottom - container.height / 2.0f - DisplayUtils.dp2px(3.0f).toInt()
          val arrayXY: ArrayList<Float> = arrayListOf(mvpX, mvpY)
          val state = BattleResultHolder.model
          Logger.debug("NewMvpContainer", "Animator.AnimatorListener = ${state.stateName()}, dataChannel = ${container.dataChannel}, arrayXY = $arrayXY")
          if(!arrayXY.isEmpty()) {
            // With the fix flag at 1 and the app in the background, handleMvpBadge is called
            // directly instead of posting the event; every other case posts
            // BattleMvpAnimationStartEvent with [mvpX, mvpY].
            if(LiveMatchMvpAnimationFixEnable.isEnable() == 1) {
              if(ServiceManager.getService(IHostAppContext::class.java).isAppBackground) {
                Logger.debug("NewMvpContainer", "handleMvpBadge() onAnimationStart isBackground = true")
                container.handleMvpBadge()
              }
              else {
                Logger.debug("NewMvpContainer", "BattleMvpAnimationStartEvent, cur state = ${state.stateName()}")
                container.dataChannel?.postEvent(BattleMvpAnimationStartEvent::class.java, arrayXY)
              }
            }
            else {
              Logger.debug("NewMvpContainer", "BattleMvpAnimationStartEvent arrayXY.isEmpty, cur state = ${state.stateName()}")
              container.dataChannel?.postEvent(BattleMvpAnimationStartEvent::class.java, arrayXY)
            }
          }
        }
        1 -> {
          Logger.info("CatchBeansMvpContainerLayout", "showMvpAnimation onAnimationStart, " + "ServiceManager.getService(IHostAppContext::class.java).isAppBackground = ${ServiceManager.getService(IHostAppContext::class.java).isAppBackground}")
          // In the background the animation is skipped and no position is computed.
          if(ServiceManager.getService(IHostAppContext::class.java).isAppBackground) {
            (target as CatchBeansMvpContainerLayout).skipAnimation()
          }
          else {
            val layout = (target) as CatchBeansMvpContainerLayout
            // The position is computed only when onStart is set, using the kind 0 formulas but
            // with this layout's height.
            layout.onStart?.let {
              val seatView = (view) as UserSeatView
              val screenWidth = DisplayUtils.getScreenWidth()
              val location = IntArray(2)
              seatView.getLocationOnScreen(location)
              val seatX = location[0]
              val seatXf = seatX.toFloat()
              val halfScreen = screenWidth / 2.0f
              val mvpX = if(seatXf < halfScreen) {
                -(halfScreen - (seatXf + DisplayUtils.getDimension(R.dimen.ac8) / 2.0f))
              }
              else {
                halfScreen - ((screenWidth - seatX).toFloat() + DisplayUtils.dp2px(8.0f).toInt() - DisplayUtils.getDimension(R.dimen.ac8) / 2.0f)
              }
              val mvpY = seatView.bottom - layout.height / 2.0f - DisplayUtils.dp2px(3.0f).toInt()
              it.invoke(arrayListOf(mvpX, mvpY))
            }
          }
        }
        2 -> {
          Logger.info("TakeTheStageMvpContainerLayout", "showMvpAnimation onAnimationStart")
          if(ServiceManager.getService(IHostAppContext::class.java).isAppBackground) {
            (target as LottieCallbackHolder).skipAnimation()
          }
          else {
            val layout = (target) as LottieCallbackHolder
            // onStartPosition receives the seat's screen location, shifted down by its height.
            layout.onStartPosition?.let {
              val seatView = (view) as SeatRingView
              val location = IntArray(2)
              seatView.getLocationOnScreen(location)
              // For a seat at (200, 500) that is 60 tall, the callback gets (200, 560).
              location[1] += seatView.height
              it.invoke(location)
            }
          }
        }
      }
    }
}
