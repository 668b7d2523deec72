/*
 * Shared touch listener that turns each ACTION_UP into performClick and returns its result; other
 * actions return false, leaving the event unconsumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class RankTouchClickListener implements View.OnTouchListener {
    public static final RankTouchClickListener instance = new RankTouchClickListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            return view.performClick();
        }
        return false;
    }
}
