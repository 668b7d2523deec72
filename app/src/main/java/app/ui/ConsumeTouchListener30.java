/*
 * Touch listener that returns true for every event, which marks it consumed so the view's own
 * touch handling is skipped. One shared instance is exposed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener30 implements View.OnTouchListener {
   public static final ConsumeTouchListener30 INSTANCE = new ConsumeTouchListener30();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
