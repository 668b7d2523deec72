/*
 * Supplies a pin card view that reports not being anchor-side and renders a new blank View for the
 * given context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class EmptyPinCardHandler implements PinCardView2 {
   @Override
   public final boolean isAnchor() {
      return false;
   }

   @Override
   public final View renderPinCardView(Context context) {
      return new View(context);
   }
}
