/*
 * Does nothing when a dialog is dismissed; its one shared INSTANCE has no fields and can be reused
 * freely.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener52 implements DialogInterface.OnDismissListener {
   public static final NoOpDismissListener52 INSTANCE = new NoOpDismissListener52();

   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
