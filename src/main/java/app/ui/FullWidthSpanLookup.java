/*
 * Span lookup for a grid layout manager; the span count is read from the manager on every call, so
 * later changes to it take effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager;

// 11 takes a single column; everything else spans all columns.
public final class FullWidthSpanLookup extends SpanLookup {
    public final WrapGridLayoutManager layoutManager;

    public FullWidthSpanLookup(WrapGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 11 ? 1 : this.layoutManager.spanCount;
    }
}
