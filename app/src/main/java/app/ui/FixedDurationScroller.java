/*
 * Scroller that runs every scroll for scrollDuration milliseconds. The four-argument call forwards
 * to the five-argument one, which replaces any requested duration.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    /**
     * This field is public and mutable, and a new value takes effect from the next startScroll
     * call.
     */
    public int scrollDuration = 1500;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored here, so callers such as a pager cannot shorten or
        // lengthen the scroll.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
