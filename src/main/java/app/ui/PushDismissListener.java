/*
 * Forwards a sheet dismissal to the wrapped callback as onDismissAfterShown with code 1, logging
 * under the push tag. A null callback means the dismissal is only logged.
 */
package app.ui;

public final class PushDismissListener implements PushListener {
   public final PushCallback listener;

   public PushDismissListener(PushCallback callback) {
      this.listener = callback;
   }

   @Override
   public final void onPush(SheetState8 sheetState) {
      UniAuthLog.logInfo("[Push]");
      if (this.listener != null) {
         this.listener.onDismissAfterShown(1, sheetState);
      }

   }
}
