/*
 * Handles two dialog buttons that log an event keyed by the stored string and close the dialog.
 * Index 0 logs a "cancel" click on a guest confirmation. Index 1 logs a gifting "dismiss" plus a
 * recharge "dismiss" with source "gifting". Other indexes do nothing.
 */
package Y;

import app.ui.DialogAction4;
import app.ui.WallpaperReporter;
import app.ui.GiftingTracker;
import app.ui.RechargeTracker;

import com.bytedance.android.live.design.app.LiveDialog;

public class GiftingDialogClickListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   public String value;

   public GiftingDialogClickListener(final String value, final int index) {
      this.index = index;
      this.value = value;
   }
   
   /**
    * Logs first, then dismisses.
    */
   public static final void reportClickCancel(final GiftingDialogClickListener giftingDialogClickListener, final LiveDialog liveDialog) {
      WallpaperReporter.logGuestConfirmation(giftingDialogClickListener.value, "click", "cancel");
      liveDialog.dismiss();
   }
   
   /**
    * Dismisses first, then sends two tracking events. Only the first of them uses value.
    */
   public static final void reportGiftingDismiss(final GiftingDialogClickListener giftingDialogClickListener, final LiveDialog liveDialog) {
      liveDialog.dismiss();
      GiftingTracker.track(giftingDialogClickListener.value, "dismiss");
      RechargeTracker.track("dismiss", "gifting", null);
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            reportClickCancel(this, liveDialog);
            return;
         }
         case 1: {
            reportGiftingDismiss(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
