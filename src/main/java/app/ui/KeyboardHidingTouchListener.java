/*
 * RecyclerView touch listener that hides the soft input on each intercepted touch event and never
 * claims the gesture.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

// KeyboardHidingTouchListener: hides keyboard on touch
public final class KeyboardHidingTouchListener extends EmptyRecyclerTouchListener {
    @Override
    public boolean interceptTouchEvent(RecyclerView rv, MotionEvent event) {
        KeyboardUtils.hideSoftInput(rv);
        // False lets the list keep handling the touch.
        return false;
    }
}
