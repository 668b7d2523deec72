/*
 * Gives adapter position 11 one span and every other position the layout manager's current span
 * count, read on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager;

public final class FullWidthSpanLookupAlt extends SpanLookup {
    public final WrapGridLayoutManager layoutManager;

    public FullWidthSpanLookupAlt(WrapGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 11 ? 1 : this.layoutManager.spanCount;
    }
}
