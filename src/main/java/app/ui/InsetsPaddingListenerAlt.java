/*
 * Behaves the same as InsetsPaddingListener2: sets all four paddings from the type 7 insets and
 * returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class InsetsPaddingListenerAlt implements InsetsListener3 {
   public static final InsetsPaddingListenerAlt INSTANCE = new InsetsPaddingListenerAlt();

   @Override
   public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
      InsetsValues insets = windowInsets.getInsets(7);
      int left = insets.left;
      int top = insets.top;
      int right = insets.right;
      int bottom = insets.bottom;
      // Overwrites any padding the view already had.
      view.setPadding(left, top, right, bottom);
      return windowInsets;
   }
}
