/*
 * Dismiss listener that runs an optional callback, then reports how long the dialog stayed open,
 * where it was opened from and why it closed, and clears the reporter's stored enter time.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener16 implements DialogInterface.OnDismissListener {
   public final Runnable onDismissCallback;
   public final Dialog dialog;
   public final String enterFrom;
   public final long startTime;

   public DialogDismissListener16(Runnable onDismissCallback, Dialog dialog, String enterFrom, long startTime) {
      this.onDismissCallback = onDismissCallback;
      this.dialog = dialog;
      this.enterFrom = enterFrom;
      this.startTime = startTime;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      Runnable callback = this.onDismissCallback;
      if (callback != null) {
         callback.run();
      }

      // The reason comes from the dialog only when it implements DismissReasonProvider; otherwise,
      // or on null, "background" is used.
      String reason = null;
      if (this.dialog instanceof DismissReasonProvider) {
         reason = ((DismissReasonProvider) this.dialog).getDismissReason();
      }

      if (reason == null) {
         reason = "background";
      }

      // Example: opened at 1000 ms and dismissed at 4500 ms gives a stay time of 3500 ms.
      long stayTime = System.currentTimeMillis() - this.startTime;
      IllegalUsernameReporter.reportExit(stayTime, this.enterFrom, reason);
      IllegalUsernameReporter.enterTime = -1L;
   }
}
