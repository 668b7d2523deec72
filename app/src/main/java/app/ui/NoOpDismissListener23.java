/*
 * A dismiss listener that does nothing; the shared INSTANCE holds no state and can serve any
 * number of dialogs.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener23 implements DialogInterface.OnDismissListener {
   public static final NoOpDismissListener23 INSTANCE = new NoOpDismissListener23();

   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
