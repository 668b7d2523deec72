/*
 * Shared touch listener that stops the parent from taking vertical drags while the touched view
 * can still scroll either way.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NestedScrollTouchListener implements View.OnTouchListener {
   public static final NestedScrollTouchListener INSTANCE = new NestedScrollTouchListener();

   @Override // android.view.View.OnTouchListener
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
         view.getParent().requestDisallowInterceptTouchEvent(true);
         // Masking with 255 removes the pointer index, leaving the action code. Code 1 (ACTION_UP)
         // or 3 (ACTION_CANCEL) ends the gesture and gives interception back to the parent.
         int action = motionEvent.getAction() & 255;
         if (action == 1 || (motionEvent.getAction() & 255) == 3) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
         }
      }
      // Returns false, so the view still handles the touch itself.
      return false;
   }
}
