/*
 * Ignores every dialog dismissal, so a dialog that needs a listener argument can take the single
 * shared INSTANCE.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener32 implements DialogInterface.OnDismissListener {
   public static final NoOpDismissListener32 INSTANCE = new NoOpDismissListener32();

   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
