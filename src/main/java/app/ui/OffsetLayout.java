/*
 * Scroller that lines a view's start edge up with the box's start edge and then shifts the result
 * by a fixed offset.
 */
package app.ui;

import android.content.Context;

/**
 * 在对齐位移上附加固定偏移量。
 */
public final class OffsetLayout extends SmoothScrollerBase {
    public final int offset;

    public OffsetLayout(int offset, Context context) {
        super(context);
        this.offset = offset;
    }

    @Override
    public final int computeOffset(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart - viewStart + this.offset;
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
