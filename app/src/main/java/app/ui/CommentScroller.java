/*
 * Scroller that runs each scroll for a fixed 1500 ms unless useSystemDuration is set, in which
 * case the caller's duration or the Scroller default applies.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class CommentScroller extends Scroller {
    public boolean useSystemDuration;
    public final int defaultDuration;

    public CommentScroller(Context context) {
        super(context);
        this.defaultDuration = 1500;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        if (this.useSystemDuration) {
            super.startScroll(startX, startY, dx, dy);
        } else {
            // Goes through the five-argument overload below, which again chooses defaultDuration.
            startScroll(startX, startY, dx, dy, this.defaultDuration);
        }
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: startScroll(0, 0, 0, 400, 250) with the flag off runs for 1500 ms, not 250.
        int effectiveDuration = this.useSystemDuration ? duration : this.defaultDuration;
        super.startScroll(startX, startY, dx, dy, effectiveDuration);
    }
}
