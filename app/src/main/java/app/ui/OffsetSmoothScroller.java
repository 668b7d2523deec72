package app.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class OffsetSmoothScroller extends LinearSmoothScroller {
    public final int offset;

    public OffsetSmoothScroller(int offset, Context context) {
        super(context);
        this.offset = offset;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Only the first and third arguments are used: (boxStart - viewStart) + offset, e.g.
        // (0 - 300) + 40 = -260.
        return (boxStart - viewStart) + this.offset;
    }

    @Override
    public final int getVerticalSnapPreference() {
        // Requests start alignment, matching the start-based distance above.
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
