/*
 * Smooth scroller that shifts the base class offset by a fixed amount.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class OffsetScroller extends SmoothScrollerBase {
    public final int offset;

    public OffsetScroller(Context paramContext, int paramInt) {
        super(paramContext);
        this.offset = paramInt;
    }

    @Override
    public final int calculateOffset(int paramInt, View paramView) {
        // Example: a base offset of 40 with offset 20 yields 60; a negative offset shifts the
        // other way.
        return super.calculateOffset(paramInt, paramView) + offset;
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
