/*
 * Touch listener that also returns true for every event, so each touch counts as consumed. A
 * single shared instance is exposed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener4 implements View.OnTouchListener {
   public static final PassThroughTouchListener4 INSTANCE = new PassThroughTouchListener4();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
