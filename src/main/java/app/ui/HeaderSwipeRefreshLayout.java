/*
 * Refresh layout set to REFRESH scroll mode, with its own NestedHeaderView as the nested header.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class HeaderSwipeRefreshLayout extends RefreshLayout2 {

    public final NestedHeaderView headerView;

    public HeaderSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public HeaderSwipeRefreshLayout(Context context, AttributeSet attributeSet, int n) {
        // Bit 2 of n drops attributeSet. The two-argument constructor passes 4, which has that bit
        // clear, so its attributes are kept.
        super(context, (n & 2) != 0 ? null : attributeSet, 0);
        this.headerView = new NestedHeaderView(context);
        setScrollMode(ScrollMode3.REFRESH);
        setNestedHeader(this.headerView);
    }
}
