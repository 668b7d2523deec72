/*
 * A stateless no-op dismiss listener; callers reuse INSTANCE instead of building a new one per
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener42 implements DialogInterface.OnDismissListener {
   public static final NoOpDismissListener42 INSTANCE = new NoOpDismissListener42();

   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
