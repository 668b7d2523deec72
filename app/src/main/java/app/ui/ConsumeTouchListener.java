/*
 * Touch listener that reports every touch as handled, so the view it is set on swallows all
 * touches; one shared instance serves every view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
   public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
