/*
 * Shared touch listener whose onTouch returns true, consuming every touch event so the view's own
 * onTouchEvent is skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener31 implements View.OnTouchListener {
    public static final ConsumeTouchListener31 INSTANCE = new ConsumeTouchListener31();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
