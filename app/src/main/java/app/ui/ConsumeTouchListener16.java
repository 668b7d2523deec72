package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 터치 이벤트를 소비하는 리스너
 */
public final class ConsumeTouchListener16 implements View.OnTouchListener {
    /**
     * Returning true also skips the view's own onTouchEvent, so clicks never fire.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true; // consume the event
    }
}
