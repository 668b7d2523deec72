/*
 * A RecyclerView that never intercepts touch events itself and only records where each touch
 * started. On every down event it stores the raw screen X in downX, which callers read and write
 * through getDownx and setDownx.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DownXRecyclerView extends RecyclerView {
    public int downX;

    public final int getDownx() {
        return this.downX;
    }

    public final void setDownx(int i) {
        this.downX = i;
    }

    public DownXRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // FOCUS_AFTER_DESCENDANTS gives child items the first chance at focus; the list takes
        // focus only when no child wants it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // getRawX is in screen coordinates, so the stored value does not depend on where the
            // list sits or how far it has scrolled.
            this.downX = (int) motionEvent.getRawX();
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            Math.abs(this.downX - (int) motionEvent.getRawX());
            return false;
        } else {
            return false;
        }
    }
}
