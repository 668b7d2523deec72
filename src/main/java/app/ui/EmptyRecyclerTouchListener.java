/*
 * Implements both RecyclerTouchListener4 methods as no-ops. The class is not final but both
 * methods are, so subclasses cannot override them.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerTouchListener implements RecyclerTouchListener4 {
    @Override
    public final void onTouchEvent(
            RecyclerView rec,
            MotionEvent e) {}
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
