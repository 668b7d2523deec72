/*
 * Runs one of three dialog button actions, chosen by the index given at construction; each action
 * casts the untyped first and second fields to the types it needs. Indexes 0 and 1 log a "cancel"
 * for the ExchangeSource held in second, each through a different tracking handler, and close the
 * dialog. Index 2 switches off further reminders, records a primary click on the notification in
 * first, closes the dialog and passes the dismissal on to the listener in second. Any other index
 * does nothing, and a field whose type does not match its index throws ClassCastException when the
 * action runs.
 */
package Y;

import app.ui.DialogAction4;
import app.ui.ExchangeSource;
import app.ui.GpayErrorPopupHandler;
import app.ui.GpayErrorRetryHandler;
import app.ui.MandatoryNotificationReporter;
import app.ui.NotificationItem;
import app.ui.ClickArea;
import app.ui.SettingsHolder9;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;

public class ConfirmDialogClickListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   /**
    * Holds a NotificationItem for index 2; indexes 0 and 1 never read it.
    */
   public Object first;
   /**
    * Holds an ExchangeSource for indexes 0 and 1, and a DialogInterface.OnDismissListener,
    * possibly null, for index 2.
    */
   public Object second;

   public ConfirmDialogClickListener(final Object first, final Object second, final int index) {
      this.index = index;
      this.first = first;
      this.second = second;
   }
   
   public static final void reportCancel(final ConfirmDialogClickListener confirmDialogClickListener, final LiveDialog liveDialog) {
      GpayErrorPopupHandler.trackCancel((ExchangeSource)confirmDialogClickListener.second, "cancel");
      liveDialog.dismiss();
   }
   
   public static final void reportCancelAlt(final ConfirmDialogClickListener confirmDialogClickListener, final LiveDialog liveDialog) {
      GpayErrorRetryHandler.trackCancel((ExchangeSource)confirmDialogClickListener.second, "cancel");
      liveDialog.dismiss();
   }
   
   /**
    * The reminder flag is set before the click is reported. The listener is called by hand, with
    * the dialog itself, after dismiss. When it is null, the dialog only closes.
    */
   public static final void confirmAndNotifyDismiss(final ConfirmDialogClickListener confirmDialogClickListener, final LiveDialog liveDialog) {
      MandatoryNotificationReporter.INSTANCE.getClass();
      SettingsHolder9.noMoreReminder.set(Boolean.TRUE);
      MandatoryNotificationReporter.reportClick((NotificationItem)confirmDialogClickListener.first, ClickArea.PRIMARY, null);
      liveDialog.dismiss();
      final DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener)confirmDialogClickListener.second;
      if (onDismissListener != null) {
         onDismissListener.onDismiss(liveDialog);
      }
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            reportCancel(this, liveDialog);
            return;
         }
         case 1: {
            reportCancelAlt(this, liveDialog);
            return;
         }
         case 2: {
            confirmAndNotifyDismiss(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
