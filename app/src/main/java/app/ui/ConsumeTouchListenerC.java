/*
 * Shared stateless touch listener that consumes all touch events on its view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListenerC implements View.OnTouchListener {
    public static final ConsumeTouchListenerC INSTANCE = new ConsumeTouchListenerC();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Because true is returned, the view's own onTouchEvent handling is never reached.
        return true;
    }
}
