/*
 * Runs three cancel actions for confirmation dialogs. Each reports with the stored string and then
 * dismisses the dialog. Index 0 reports a "zoom" function call marked
 * "double_check_dialog_cancel". Indexes 1 and 2 both report a "cancel" click with the current
 * guest count read from the LinkInRoomDataHolder instance. Other indexes do nothing.
 */
package Y;

import app.ui.LinkInRoomDataHolder;
import app.ui.EventReporter24;
import app.ui.FunctionCallTracker;
import app.ui.DialogAction4;

import com.bytedance.android.live.design.app.LiveDialog;

public class ZoomDialogClickListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   public String value;

   /**
    * Both branches store value the same way, so value is set whatever the index.
    */
   public ZoomDialogClickListener(final String value, final int index) {
      this.index = index;
      if (index != 0) {
         this.value = value;
         return;
      }
      this.value = value;
   }
   
   public static final void reportZoomCancel(final ZoomDialogClickListener zoomDialogClickListener, final LiveDialog liveDialog) {
      // Every argument except value is fixed, so only the stored string changes between dialogs.
      FunctionCallTracker.reportFunctionCall(0, "zoom", zoomDialogClickListener.value, 0L, "guest", "double_check_dialog_cancel", "");
      liveDialog.dismiss();
   }
   
   public static final void reportCancelClick(final ZoomDialogClickListener zoomDialogClickListener, final LiveDialog liveDialog) {
      // Reads guestCount when the button is pressed, not when the listener is built.
      EventReporter24.reportClick(LinkInRoomDataHolder.getInstance().guestCount, zoomDialogClickListener.value, "click", "cancel");
      liveDialog.dismiss();
   }
   
   /**
    * Sends the same event as reportCancelClick.
    */
   public static final void reportDoubleCheckCancel(final ZoomDialogClickListener zoomDialogClickListener, final LiveDialog liveDialog) {
      EventReporter24.reportClick(LinkInRoomDataHolder.getInstance().guestCount, zoomDialogClickListener.value, "click", "cancel");
      liveDialog.dismiss();
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            reportZoomCancel(this, liveDialog);
            return;
         }
         case 1: {
            reportCancelClick(this, liveDialog);
            return;
         }
         case 2: {
            reportDoubleCheckCancel(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
