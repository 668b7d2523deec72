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
    public final int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        // Only the first and third arguments are used: (i3 - i) + offset, e.g. (0 - 300) + 40 =
        // -260.
        return (i3 - i) + this.offset;
    }

    @Override
    public final int getVerticalSnapPreference() {
        // -1 requests start alignment, matching the start-based distance above.
        return -1;
    }
}
