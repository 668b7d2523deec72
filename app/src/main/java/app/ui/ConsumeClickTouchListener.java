/*
 * Shared stateless touch listener that claims press and move events and turns the release into a
 * click on the touched view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeClickTouchListener implements View.OnTouchListener {
    public static final ConsumeClickTouchListener INSTANCE = new ConsumeClickTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event != null) {
            Integer action = event.getAction();
            if (action != null) {
                // Consume down and move; perform the click on up
                if (action.intValue() != 0 && action.intValue() != 2) {
                    if (action.intValue() != 1) {
                        return false;
                    }
                    v.performClick();
                }
                return true;
            }
        }
        return false;
    }
}
