/*
 * Same forwarding as PushDismissListener but logged under the Push-New tag. A dismissal becomes
 * onDismissAfterShown(1, state) only when a callback exists.
 */
package app.ui;

public final class PushNewDismissListener implements PushListener {
   public final PushCallback listener;

   public PushNewDismissListener(PushCallback callback) {
      this.listener = callback;
   }

   @Override
   public final void onPush(SheetState8 sheetState) {
      UniAuthLog.logInfo("[Push-New]");
      if (this.listener != null) {
         this.listener.onDismissAfterShown(1, sheetState);
      }

   }
}
