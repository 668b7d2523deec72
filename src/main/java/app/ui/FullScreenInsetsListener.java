/*
 * Re-applies the stored full-screen flag to the view captured at construction on every insets
 * pass, ignoring the callback's view, and returns the same insets object it received.
 */
package app.ui;

import android.view.View;

public final class FullScreenInsetsListener implements OnApplyWindowInsetsListener {

   public final View view;

   public FullScreenInsetsListener(View view) {
      this.view = view;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      FullScreenHelper.applyFullScreenState(this.view, FullScreenHelper.isFullScreen);
      return insets;
   }
}
