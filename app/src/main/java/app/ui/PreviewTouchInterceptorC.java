/*
 * Shared singleton touch listener that reports every touch as handled, so the view it is attached
 * to consumes all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PreviewTouchInterceptorC implements View.OnTouchListener {
   public static final PreviewTouchInterceptorC INSTANCE = new PreviewTouchInterceptorC();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Returning true consumes the event, so the view's own onTouchEvent does not run.
      return true;
   }
}
