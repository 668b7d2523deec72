/*
 * Sets the view's padding on all four sides from the insets of type 7. It returns the insets
 * unchanged so they keep dispatching. A single shared INSTANCE serves all callers.
 */
package app.ui;

import android.view.View;

public final class InsetsPaddingListener2 implements InsetsListener3 {
   public static final InsetsPaddingListener2 INSTANCE = new InsetsPaddingListener2();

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
