/*
 * Adapts a plain click listener to the throttled base class: every click that reaches
 * onSingleClick goes straight to the wrapped listener.
 */
package app.ui;

import android.view.View;

public final class ClickListenerAdapter4 extends ThrottledClickListener4 {
   public final View.OnClickListener listener;

   public ClickListenerAdapter4(View.OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onSingleClick(View view) {
      this.listener.onClick(view);
   }
}
