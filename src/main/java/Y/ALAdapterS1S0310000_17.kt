/*
 * Handles animation callbacks for a gift banner (id 0) and a short-touch preview (id 1), where
 * r8method, r8parameter, r8method2 and r8method3 hold different objects for each id. For id 0, the
 * end callback either plays a lottie claim animation or hides the lottie view, and in both cases
 * ends in one finish callback built from two Function0 values and the banner. For id 1,
 * r8parameter decides whether the preview is shown at start or at end. Cancel sends a report with
 * duration and index of -1 and removes the item. Other ids only run the base callbacks.
 */
package Y

import X.GiftBannerView
import X.ImageLoader9
import X.LiveUtilsKt
import X.Reporter5
import X.ShortTouchItem2
import X.ShortTouchMessage2
import X.ShortTouchReport
import X.ShortTouchReporter2
import X.ViewVisibility4
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bytedance.android.livesdk.shorttouch.ui.PortraitShortTouchPreviewWidget
import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchPreviewWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS263S0300000_17

// Several animator listeners merged into one class; the class id selects the behaviour.
open class ALAdapterS1S0310000_17(@JvmField var r8method: Any?, @JvmField var r8parameter: Boolean, @JvmField var r8method2: Any?, @JvmField var r8method3: Any?, @JvmField val `$r8$classId`: Int) : AnimatorListenerAdapter() {
   final override fun onAnimationCancel(animation: Animator) {
      if (this.`$r8$classId` != 1) {
         super.onAnimationCancel(animation)
      } else {
         val item: ShortTouchItem2 = this.r8method as ShortTouchItem2
         // The report is looked up by the content's report key; if none exists, nothing is sent or
         // removed, but the item callback and preview end still run.
         val report: ShortTouchReport? = ShortTouchReporter2.findReport(item.content.getReportKey())
         if (report != null) {
            val widget: LiveWidget = this.r8method2 as PortraitShortTouchPreviewWidget
            report.endTime = System.currentTimeMillis()
            report.duration = -1L
            report.index = -1
            val dataChannel: DataChannel? = widget.dataChannel
            // The room is looked up only when the widget has a data channel, otherwise null is
            // passed.
            ShortTouchReporter2.sendReport(report, dataChannel, if (dataChannel != null) LiveUtilsKt.getRoom(dataChannel) else null, null)
            ShortTouchReporter2.removeItem(item)
         }

         item.callback.onAnimationFinished()
         Reporter5.onPreviewEnd()
      }
   }

   final override fun onAnimationEnd(animation: Animator) {
      when (this.`$r8$classId`) {
         0 -> {
            super.onAnimationEnd(animation)
            val banner: GiftBannerView = this.r8method as GiftBannerView
            val playClaimAnimation: Boolean = this.r8parameter
            // The finish callback is built before branching and runs either directly below or from
            // the lottie listener added in the claim path.
            val onFinished = AwS263S0300000_17(this.r8method2 as Function0<*>, banner, this.r8method3 as Function0<*>, 0)
            if (playClaimAnimation) {
               banner.setPlaying(true)
               ViewVisibility4.setVisibility(0, banner.lottieView)
               // Clearing old listeners first keeps listeners from earlier plays from also firing
               // when this animation ends.
               banner.lottieView?.removeAllAnimatorListeners()
               banner.lottieView?.addAnimatorListener(AAListenerS265S0200000_17(banner, onFinished, 7))
               ImageLoader9.loadAnimation(banner.lottieView, "tiktok_live_new_fans_club_points_claim", "live_join_fans_club_motion.zip", "", true,
                     null, null, 192)
               // Returning skips the hide-and-finish steps below, so in this path the lottie
               // listener calls onFinished.
               return
            }
            // 8 is View.GONE; the lottie view is hidden when no claim animation plays.
            ViewVisibility4.setVisibility(8, banner.lottieView)
            onFinished.invoke()
         }
         1 -> {
            val item: ShortTouchItem2 = this.r8method as ShortTouchItem2
            val report: ShortTouchReport? = ShortTouchReporter2.findReport(item.content.getReportKey())
            if (report != null) {
               report.endTime = System.currentTimeMillis()
            }

            item.callback.onAnimationFinished()
            // When r8parameter is true, the preview was already shown in onAnimationStart, so the
            // end callback only reports the preview end.
            if (!this.r8parameter) {
               (this.r8method2 as PortraitShortTouchPreviewWidget).showPreview(this.r8method3 as ShortTouchMessage2)
            } else {
               Reporter5.onPreviewEnd()
            }
         }
         else -> {
            super.onAnimationEnd(animation)
         }
      }
   }

   final override fun onAnimationStart(animation: Animator) {
      if (this.`$r8$classId` != 1) {
         super.onAnimationStart(animation)
      } else {
         if (this.r8parameter) {
            val widget: ShortTouchPreviewWidget = this.r8method2 as PortraitShortTouchPreviewWidget
            val message: ShortTouchMessage2 = this.r8method3 as ShortTouchMessage2
            // The message is marked animated before it is shown, and only in the path where the
            // preview appears at animation start.
            message.animated = true
            widget.showPreview(message)
         }
      }
   }
}
