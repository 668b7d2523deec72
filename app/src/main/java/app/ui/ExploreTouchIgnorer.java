/*
 * Shared touch listener that returns true, so the view treats every touch as consumed and skips
 * its own onTouchEvent handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ExploreTouchIgnorer implements android.view.View.OnTouchListener {
    public static final ExploreTouchIgnorer INSTANCE = new ExploreTouchIgnorer();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
