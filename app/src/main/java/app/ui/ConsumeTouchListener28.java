/*
 * Shared touch listener that returns true for every event, so a view it is set on reports each
 * touch as handled and skips its own onTouchEvent.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener28 implements View.OnTouchListener {
    public static final ConsumeTouchListener28 INSTANCE = new ConsumeTouchListener28();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
