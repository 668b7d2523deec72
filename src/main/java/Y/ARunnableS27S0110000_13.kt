/*
 * Runnable that picks one of five UI tasks by `$id`, reading the untyped target and flag given at
 * construction and casting target to whatever type the chosen branch needs. Every branch brackets
 * its work with TraceLogger begin and end calls that share one label. A Throwable from the work is
 * dropped when ExceptionFilter.canHandle accepts it and rethrown otherwise, in which case the end
 * call never runs. Branches 0 and 1 delegate to showTimerClose and sendClipEvent; the others
 * restart a shimmer animator, update a mask mode or hide an image view inline.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.ui.CohostRectInfo
import app.ui.CohostVideoView
import app.ui.DpConverter2
import app.ui.ExceptionFilter
import app.ui.InterpolatorFactory
import app.ui.LinkMicLayoutController
import app.ui.Logger26
import app.ui.ShimmerBitmapView
import app.ui.StringBuilderUtils
import app.ui.TimerPendantView
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeStageAudienceCoverRectSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeStageCornerRadiusPercent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.ui.BottomBarFragment
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * target must match the cast of the branch chosen by `$id`; a mismatch throws ClassCastException
 * inside the try, so the same ExceptionFilter rule decides whether it escapes.
 */
class ARunnableS27S0110000_13(public var target: Any?, public var flag: Boolean, public val `$id`: Int) : Runnable {
  override fun run() {
    // An id outside 0 to 4 falls to the empty else branch, so run does nothing.
    when (`$id`) {
      0 -> {
        showTimerClose()
      }
      1 -> {
        sendClipEvent()
      }
      2 -> {
        TraceLogger.begin("BrightScanningImageView@8b32.start\$1")
        try {
          // With no animator yet, flag chooses the forward or the reversed start helper, both
          // given true; an existing animator that is running is cancelled first, so the start
          // below begins a new run rather than acting on a running one.
          if ((target as ShimmerBitmapView).animator == null) {
            if (flag) {
              (target as ShimmerBitmapView).startAnimator(true)
            }
            else {
            (target as ShimmerBitmapView).startAnimatorReversed(true)
            }
          }
          else {
          if ((target as ShimmerBitmapView).animator?.isRunning==true) {
            (target as ShimmerBitmapView).animator?.cancel()
            }
         }
          (target as ShimmerBitmapView).animator!!.start()
        }
        catch (throwable: Throwable) {
          if(ExceptionFilter.canHandle(throwable)){

          }
          else {
            throw throwable
          }

        }
        TraceLogger.end("BrightScanningImageView@8b32.start\$1")
      }
      3 -> {
        TraceLogger.begin("BottomBarFragment@2179.setVideoCoverMaskMode\$1")
        try {
          // The mode changes only while the mask view is attached to a parent, and the value
          // passed is the inverse of flag.
          if ((target as BottomBarFragment).videoCoverMaskView?.parent != null) {
            (target as BottomBarFragment).updateVideoCoverMaskMode(!flag)
          }
        }
        catch (throwable: Throwable) {
          if(ExceptionFilter.canHandle(throwable)){

          }
          else {
            throw throwable
          }

        }
        TraceLogger.end("BottomBarFragment@2179.setVideoCoverMaskMode\$1")
      }
      4 -> {
        TraceLogger.begin("RevealBlurOverlayScene@1baf.animateShowHideBlurImage\$1\$1")
        try {
          // When flag is true the view is left as it is; otherwise visibility 4 (View.INVISIBLE)
          // hides it but keeps its layout space.
          if (flag) {

          }
          else {
          ViewUtils5.setVisibility(target as AppCompatImageView , 4)
          }
        }
        catch (throwable: Throwable) {
          if(ExceptionFilter.canHandle(throwable)){

          }
          else {
            throw throwable
          }

        }
        TraceLogger.end("RevealBlurOverlayScene@1baf.animateShowHideBlurImage\$1\$1")
      }
        else -> {

      }
    }
  }

  /**
   * The branch id comes before the default Object string, so output such as 3_ followed by that
   * string shows which task the runnable runs.
   */
  public override fun toString(): String = `$id`.toString() + "_" + super.toString()

  public fun showTimerClose() {
    TraceLogger.begin("SpecActView@2335.showShapeBubbleView\$1")
    try {
      (target as TimerPendantView).timerShown = true
      // The bubble callback is installed only when flag is set, the bubble view exists and the
      // bubble has not been shown yet; timerShown is set before this check in every case.
      if (flag && (target as TimerPendantView).shapeBubbleView != null) {
        if(!(target as TimerPendantView).bubbleShown){
        (target as TimerPendantView).shapeBubbleView?.setCallback(AwS540S0100000_13((target as TimerPendantView), 76))
        }
      }
      // The method stops here unless the client or the pendant allows closing; a null timerPendant
      // counts as not closeable, and the close view is left untouched.
      if (!(target as TimerPendantView).clientControlCloseable && (target as TimerPendantView).timerPendant?.canBeClosed!=true) {

      return
      }
      ViewUtils5.applyVisibility(0, (target as TimerPendantView).timerCloseView)
      // The close view is made visible first, then alpha and both scales animate together from 0
      // to 1 over 350 ms, alpha on the given cubic Bezier curve and the scales linearly.
      val alphaAnimator: android.animation.ObjectAnimator = ObjectAnimator.ofFloat((target as TimerPendantView).timerCloseView, "alpha" , 0.0f , 1.0f)
      alphaAnimator.interpolator =  InterpolatorFactory.cubicBezier(0.15f , 1.0f , 0.29f , 1.0f)
      val scaleXAnimator: android.animation.ObjectAnimator = ObjectAnimator.ofFloat((target as TimerPendantView).timerCloseView, "scaleX" , 0.0f , 1.0f)
      scaleXAnimator.interpolator =  LinearInterpolator()
      val scaleYAnimator: android.animation.ObjectAnimator = ObjectAnimator.ofFloat((target as TimerPendantView).timerCloseView, "scaleY" , 0.0f , 1.0f)
      scaleYAnimator.interpolator =  LinearInterpolator()
      val animatorSet: android.animation.AnimatorSet = AnimatorSet()
      animatorSet.playTogether( alphaAnimator, scaleXAnimator, scaleYAnimator)
      animatorSet.duration =  350L
      animatorSet.start()
    }
    catch (throwable: Throwable) {
      if(ExceptionFilter.canHandle(throwable)){

      }
      else {
        throw throwable
      }

    }
    TraceLogger.end("SpecActView@2335.showShapeBubbleView\$1")
  }

  public fun sendClipEvent() {
    TraceLogger.begin("MultiCoHostWindowManager\$Companion@b5f2.sendClipEvent\$1")
    try {
      // Collects the video rect of each local-user window whose container has at least one child;
      // width ends as the border width of the last such window, or 0 if none match or the list is
      // null.
      val rectList: kotlin.collections.MutableList<android.graphics.Rect> = ArrayList<Rect>()
      val allLayoutWindows: kotlin.collections.List<CohostVideoView>? = (target as LinkMicLayoutController?)?.layoutConfig?.allLayoutWindows
      var width: Int = 0
      if (allLayoutWindows != null) {
        val windows = allLayoutWindows
        for (window in windows){
          if (window.isLocalUser && window.container.childCount != 0) {
            rectList.add(window.videoRect)
            width = window.borderRect.width()
          }
        }

      }
      // The radius is nonzero only when the cover-rect setting is enabled and flag is false. For
      // example, if convert returns 0.1 and width is 300, the radius is 30.
      var cornerRadius: Float = 0.0f
      if (LiveCoHostTakeStageAudienceCoverRectSetting.isEnable() && !flag) {
        cornerRadius = DpConverter2.convert(LiveCoHostTakeStageCornerRadiusPercent.value) * width
      }
      // Radius and rects, possibly an empty list, are put on the global data channel under the
      // clip channel type; with a null channel instance nothing is put, but the log line below
      // still runs.
      DataChannelGlobal.instance?.put(LivePublicScreenClipChannel::class.java, CohostRectInfo(cornerRadius, rectList))
      Logger26.log("take_stage_hole", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("sendClipEvent, rectList.size=")
            .append(rectList.size)
            .append(", rectList=")
            .append(rectList)))
    }
    catch (throwable: Throwable) {
      if(ExceptionFilter.canHandle(throwable)){

      }
      else {
        throw throwable
      }

    }
    TraceLogger.end("MultiCoHostWindowManager\$Companion@b5f2.sendClipEvent\$1")
  }
}
