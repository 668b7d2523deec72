/*
 * An empty dismiss callback, exposed as one shared INSTANCE that any dialog may reuse, since it
 * keeps no state.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener6 implements DialogInterface.OnDismissListener {
   public static final NoOpDismissListener6 INSTANCE = new NoOpDismissListener6();

   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
