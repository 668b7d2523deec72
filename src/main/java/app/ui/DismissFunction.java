/*
 * A zero-argument function bound to a dialog: invoking it dismisses that dialog, notifies
 * DialogMonitor and returns Unit, so rows can close their dialog through a plain Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFunction extends CallableFunctionReference implements Function0 {
   public DismissFunction(Object dialog) {
      super(0, dialog, MultiGuestStillInLineDialog.class, "dismiss", "dismiss()V", 0);
   }

   @Override
   public Object invoke() {
      invokeDismiss();
      return Unit.INSTANCE;
   }

   public final void invokeDismiss() {
      BaseLiveDialog dialog = (BaseLiveDialog)this.receiver;
      dialog.dismiss();
      DialogMonitor.onDismissed(dialog);
   }
}
