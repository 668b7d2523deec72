package app.ui;

import android.content.Context;

public final class CenterSmoothScroller extends SmoothScrollerBase {
    // Offset that centers the item within the view bounds
    @Override
    public final int calculateCenterOffset(int itemLeft, int itemRight, int viewLeft, int viewRight, int orientation) {
        // Example: view 0..100 and item 10..30 give 0 + (100 - 20) / 2 - 10 = 30, which moves the
        // item to 40..60.
        return viewLeft + (((viewRight - viewLeft) - (itemRight - itemLeft)) / 2) - itemLeft;
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
