/*
 * Shared, stateless click listener, reached through INSTANCE, whose handler does nothing.
 */
package app.ui;

import android.view.View;

public final class ClickNoOpListenerB implements View.OnClickListener {
   public static final ClickNoOpListenerB INSTANCE = new ClickNoOpListenerB();

   @Override
   public final void onClick(View view) {
   }
}
