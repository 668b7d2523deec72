/*
 * Turns a sheet dismissal into onDismissAfterShown on the wrapped callback after logging the
 * state. The code passed is always 1, and a null callback means the dismissal is only logged.
 */
package app.ui;

public final class EdmDismissListener implements PushListener {
   public final PushCallback listener;

   public EdmDismissListener(PushCallback listener) {
      this.listener = listener;
   }

   @Override
   public final void onPush(SheetState8 state) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("doShowEdmPopup.onDismiss(").append(state).append(')'));
      UniAuthLog.logInfo("[EDM]");
      if (this.listener != null) {
         this.listener.onDismissAfterShown(1, state);
      }

   }
}
