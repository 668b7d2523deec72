/*
 * Shared, stateless click listener, reached through INSTANCE, whose handler does nothing.
 */
package app.ui;

import android.view.View;

public final class ClickNoOpListener implements View.OnClickListener {
   public static final ClickNoOpListener INSTANCE = new ClickNoOpListener();

   @Override
   public final void onClick(View view) {
   }
}
