/*
 * Holds a fixed span count and answers every span query from it; getSpanCount and the default span
 * size both return it unchanged.
 */
package app.ui;

import android.content.Context;

public final class ItemSpanLookup extends SmoothScrollerBase {
    public final int spanCount;

    /**
     * The context is only handed to the base class.
     */
    public ItemSpanLookup(int spanCount, Context context) {
        super(context);
        this.spanCount = spanCount;
    }

    /**
     * For example, spanCount 4 gives 4 at every position and spanCount 200 gives 100; the position
     * argument is never read.
     */
    @Override
    public final int getSpanSize(int position) {
        // Every position reports 100, capped at the span count.
        return Math.min(100, spanCount);
    }

    @Override
    public final int getSpanCount() {
        return spanCount;
    }

    @Override
    public final int getSpanSizeOrDefault() {
        return spanCount;
    }
}
