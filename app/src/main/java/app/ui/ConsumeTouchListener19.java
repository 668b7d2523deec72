/*
 * Shared touch listener that reports every touch as handled, so the view's own onTouchEvent never
 * runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener19 implements View.OnTouchListener {
    public static final ConsumeTouchListener19 INSTANCE = new ConsumeTouchListener19();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
