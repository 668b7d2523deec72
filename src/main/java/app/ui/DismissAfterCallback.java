/*
 * A dialog action that runs the stored callback first and then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAfterCallback implements DialogAction4 {
   public final Function0<Unit> callback;

   @Override
   public final void onAction(LiveDialog dialog) {
      // If the callback throws, dismiss is never reached and the dialog stays open.
      this.callback.invoke();
      dialog.dismiss();
   }

   public DismissAfterCallback(ConfirmAction action) {
      this.callback = action;
   }
}
