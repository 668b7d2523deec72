/*
 * Insets listener that, on API 30 and later, adds bottom padding to a target view so the keyboard
 * does not cover it, and resets the padding to zero when there is no overlap. On older versions it
 * leaves the view alone. Every path returns the received insets object without consuming it.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class ImeInsetsListener2 implements View.OnApplyWindowInsetsListener {
   public final Context context;
   public final View targetView;

   public ImeInsetsListener2(Context context, View targetView) {
      this.context = context;
      this.targetView = targetView;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      if (Build.VERSION.SDK_INT >= 30) {
         int imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom;
         float displayHeight = ViewVisibility4.getDisplayHeight(this.context);
         int[] location = new int[2];
         this.targetView.getLocationOnScreen(location);
         // Index 1 of getLocationOnScreen is the y coordinate of the view's top-left corner on
         // screen, so that edge is what gets compared.
         int viewBottomY = location[1];
         // This is the keyboard's top edge in screen pixels. E.g. a display height of 2000 and an
         // IME bottom inset of 800 give 1200, so a view at screen y 1500 gets 300 px of bottom
         // padding.
         float imeTop = displayHeight - (float)imeBottom;
         // Pad the view by the part of it that the keyboard covers
         if ((float)viewBottomY > imeTop) {
            this.targetView.setPadding(0, 0, 0, (int)(viewBottomY - imeTop));
         } else {
            this.targetView.setPadding(0, 0, 0, 0);
         }

         insets.getInsets(WindowInsets.Type.ime() | WindowInsets.Type.systemGestures());
      }

      return insets;
   }
}
