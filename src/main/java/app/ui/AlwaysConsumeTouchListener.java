/*
 * Touch interceptor that reports every motion event as intercepted, whatever it contains.
 */
package app.ui;

import android.view.MotionEvent;

public final class AlwaysConsumeTouchListener implements TouchInterceptor {
   @Override
   public final boolean interceptTouch(MotionEvent event) {
      return true;
   }
}
