/*
 * Shared singleton touch listener that reports every touch as handled, so the view it is attached
 * to consumes all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PreviewTouchInterceptorB implements View.OnTouchListener {
   public static final PreviewTouchInterceptorB INSTANCE = new PreviewTouchInterceptorB();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Returning true consumes the event, so the view's own onTouchEvent does not run.
      return true;
   }
}
