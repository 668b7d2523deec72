/*
 * RecyclerView touch listener that claims any gesture event above the host's touchBoundary and
 * handles no events itself.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener2 implements RecyclerTouchListener4 {
    public final ContactListHost host;

    public RecyclerTouchListener2(ContactListHost host) {
        this.host = host;
    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent event) { }
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) { }
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // touchBoundary is read on every event. With a boundary of 200, y=150 is intercepted and
        // y=200 is not.
        return event.getY() < host.touchBoundary;
    }
}
