/*
 * Click listener that ignores every click; INSTANCE is one shared copy for any caller needing a
 * do-nothing listener.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListenerOne implements View.OnClickListener {
   public static final EmptyClickListenerOne INSTANCE = new EmptyClickListenerOne();

   public EmptyClickListenerOne() {
   }

   @Override
   public final void onClick(View view) {
   }
}
