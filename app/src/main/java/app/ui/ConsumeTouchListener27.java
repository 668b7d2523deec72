/*
 * Touch listener that returns true for every event, which marks the event as consumed so it goes
 * no further; one shared INSTANCE is provided.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener27 implements View.OnTouchListener {

   public static final ConsumeTouchListener27 INSTANCE = new ConsumeTouchListener27();


   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
