/*
 * A shared, stateless dialog action whose only effect is to dismiss the dialog it is handed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogListener6 implements DialogAction4 {
   public static final DismissDialogListener6 INSTANCE = new DismissDialogListener6();

   @Override
   public final void onAction(LiveDialog dialog) {
      dialog.dismiss();
   }
}
