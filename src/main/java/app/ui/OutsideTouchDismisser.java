/*
 * Touch interceptor for an avatar list that treats a finger lifted over empty space as an outside
 * click.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutsideTouchDismisser implements RecyclerTouchListener4 {
    public final AvatarListView host;
    public OutsideTouchDismisser(AvatarListView listView) {
        this.host = listView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        // Only the up event is checked, so a gesture that starts on a child but ends in a gap also
        // counts. It returns true and consumes the event even when no callback is set, while every
        // other event passes through untouched.
        if (ev.getAction() == MotionEvent.ACTION_UP && rv.findChildViewUnder(ev.getX(), ev.getY()) == null) {
            Function0<Unit> cb = host.onOutsideClick;
            if (cb != null) {
                cb.invoke();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
