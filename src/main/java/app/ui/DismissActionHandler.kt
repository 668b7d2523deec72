/*
 * Runs one of five cleanup routines when a dialog is dismissed, chosen by the variant passed to
 * the constructor. The three untyped fields are cast to different collaborator types in each
 * routine, so a caller must pair each variant with objects of the types that routine expects, or
 * the casts throw at dismissal time. Routines read the fields at call time, and since the fields
 * are mutable, they can be swapped after construction. Variants outside 0..4 ignore the dismissal.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import com.ss.android.ugc.tiktok.lite.R

/**
 * The meaning of first, second and third depends entirely on variant: for example, variant 1 reads
 * first as a disposable bag, second as a context and third as a navbar protocol, while variant 3
 * reads first as a boolean holder, second as a toast host and third as an optional Aweme.
 */
open class DismissActionHandler(
   @JvmField var first: Any?,
   @JvmField var second: Any?,
   @JvmField var third: Any?,
   @JvmField val variant: Int
) : DialogInterface.OnDismissListener {

   companion object {
      /**
       * The shared active-dialog reference is cleared before any listener runs, so callbacks
       * triggered below already see no active dialog.
       */
      private fun onDismiss0(handler: DismissActionHandler, dialog: DialogInterface?) {
         val cancelListener = handler.first as SheetCancelListener?
         val scrollHost = handler.second as FeedScrollHost?
         val guideCallback = handler.third as GuideCallback?
         val reference = ActiveDialogHolder.reference
         if (reference != null) {
            reference.clear()
         }

         if (cancelListener != null) {
            cancelListener.onCancel()
         }

         if (scrollHost != null) {
            scrollHost.clearRecordState()
         }

         // The guide callback's host listeners run after the directly supplied ones; each is
         // skipped when null.
         val guideDialogCallback = guideCallback as GuideDialogCallback

         guideDialogCallback.host.guideCancelListener?.onCancel()

         guideDialogCallback.host.feedScrollHost?.clearRecordState()
      }

      /**
       * The bag is disposed unconditionally. The icon update then needs a context, a navbar view
       * and an available service, and it stops silently at the first one missing.
       */
      private fun onDismiss1(handler: DismissActionHandler, dialog: DialogInterface?) {
         (handler.first as DisposableBag).dispose()
         val context = handler.second as Context?
         if (context != null) {
            val navbarView = (handler.third as ProfileNavbarSettingProtocol).navbarView
            if (navbarView != null) {
               val minisService = ServiceManager.get().getService(IMinisApiService::class.java)
               if (minisService != null) {
                  minisService.setIcon(context, navbarView)
               }
            }
         }
      }

      private fun onDismiss2(handler: DismissActionHandler, dialog: DialogInterface?) {
         // A share starts only when sharing is enabled, the dialog and its context exist, and back
         // press is not disabled. The ignore_version flag is written into the package extras
         // before onShareStart, so the share receives it.
         if ((handler.first as LiveShareSource).shareEnabled) {
            val shareDialog: Dialog? = handler.second as ShareSheetDialog?
            if (shareDialog != null && shareDialog.context != null && !(handler.first as LiveShareSource).disableBackPress) {
               (handler.first as LiveShareSource).sharePackage.extras.putBoolean("ignore_version", true)
               (handler.third as SharePanelItem).onShareStart(shareDialog.context, (handler.first as LiveShareSource).sharePackage)
            }
         }
      }

      private fun onDismiss3(handler: DismissActionHandler, dialog: DialogInterface?) {
         // The same boolean drives the caption task, the toast and the event. For example, true
         // runs the task with true, shows the first string resource and sends turn_on, while false
         // shows the second and sends turn_off.
         CaptionKevaServiceHolder.getCaptionKevaService().runCaptionTask(null as String?, (handler.first as BooleanHolder).element)
         val toastBuilder: ToastBuilder
         if ((handler.first as BooleanHolder).element) {
            toastBuilder = ToastBuilder(handler.second as ToastHost)
            toastBuilder.setTextRes(R.string.ewq)
            toastBuilder.show()
         } else {
            toastBuilder = ToastBuilder(handler.second as ToastHost)
            toastBuilder.setTextRes(R.string.ewr)
            toastBuilder.show()
         }

         val eventName: String
         if ((handler.first as BooleanHolder).element) {
            eventName = "turn_on"
         } else {
            eventName = "turn_off"
         }

         // A null third field still sends the event, with a null aid.
         val aweme = handler.third as Aweme?
         val aid: String?
         if (aweme != null) {
            aid = aweme.aid
         } else {
            aid = null
         }

         AutoDubbingAuthPanel.sendDubbingAuthEvent(eventName, "click", aid)
      }

      private fun onDismiss4(handler: DismissActionHandler, dialog: DialogInterface?) {
         // The FPS monitor stop and the dislike-mode reset to false happen even when the activity
         // is gone.
         ServiceManager.get().getService(PerfMonitorService::class.java).stopFpsMonitor("share_panel")
         (handler.first as DataCenter).put(false, "ENTER_DISLIKE_MODE")
         val fragment = handler.second as Fragment
         val activity = fragment.activity
         // A finishing or destroyed activity skips the panel dismissal, the dislike event and the
         // long-press log.
         if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The event carries the activity's hashCode, which ties it to this activity instance.
            val dislikeEvent = DislikeEvent(1, activity.hashCode())
            (handler.third as DislikeModeHolder).controller.dismissPanel()
            val reason = "report"
            if (reason == "") {
               dislikeEvent.reportFlag = true
            }

            EventDispatcher.post(dislikeEvent)
            AdEventTracker.obtain(activity, null).logEvent("long_press_panel", false, null)
         }

         // This event is posted on every variant-4 dismissal, whether or not the guarded block
         // ran.
         EventDispatcher.post(BooleanEvent(false))
      }
   }

   // Runs the dismiss action selected by [variant].
   final override fun onDismiss(dialog: DialogInterface?) {
      // The dialog argument is passed along, but none of the routines reads it.
      when (variant) {
         0 -> onDismiss0(this, dialog)
         1 -> onDismiss1(this, dialog)
         2 -> onDismiss2(this, dialog)
         3 -> onDismiss3(this, dialog)
         4 -> onDismiss4(this, dialog)
         else -> {
         }
      }
   }
}
