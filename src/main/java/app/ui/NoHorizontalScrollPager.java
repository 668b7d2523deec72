/*
 * A pager whose horizontal scroll ability depends on a flag rather than on content.
 */
package app.ui;

import android.content.Context;

public final class NoHorizontalScrollPager extends BaseSwipeViewPager {
    public NoHorizontalScrollPager(Context context) {
        super(context);
    }

    @Override // android.view.View
    public final boolean canScrollHorizontally(int direction) {
        // The direction argument is ignored. Both directions report the inherited scrollEnabled
        // flag.
        return scrollEnabled;
    }
}
