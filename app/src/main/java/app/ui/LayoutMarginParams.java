/*
 * Margin layout params that default to -2 (WRAP_CONTENT) for both sides, or are built from another
 * params object.
 */
package app.ui;

import android.view.ViewGroup;

public final class LayoutMarginParams extends ViewGroup.MarginLayoutParams {
   public LayoutMarginParams() {
      super(-2, -2);
   }

   public LayoutMarginParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
