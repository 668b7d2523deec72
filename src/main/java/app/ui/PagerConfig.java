/*
 * Immutable pager and tab settings. Only the column count and the indicator width vary, chosen by
 * the constructor's mask, while the offset, margin, gravity, color, initial page and both setup
 * callbacks are always zero or null.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerConfig {
    public final int columnCount;
    public final float indicatorWidth;
    public final int scrollOffset;
    public final int pageMargin;
    public final int tabGravity;
    public final int tabIndicatorColor;
    public final int initialPage;
    public final Function1<? super ViewPager, Unit> onPagerSetup;
    public final Function1<? super TabLayoutView2, Unit> onTabSetup;

    // Bits 0 and 1 of the mask select the defaults for the column count and the indicator width.
    public PagerConfig(int defaultsMask) {
        // Mask 511 sets both bits and gives a column count of -1 and a width of 74f; mask 0 gives
        // 0 and 0f.
        int columns = (defaultsMask & 1) != 0 ? -1 : 0;
        float width = (defaultsMask & 2) != 0 ? 74.0f : 0.0f;
        this.columnCount = columns;
        this.indicatorWidth = width;
        this.scrollOffset = 0;
        this.pageMargin = 0;
        this.tabGravity = 0;
        this.tabIndicatorColor = 0;
        this.initialPage = 0;
        this.onPagerSetup = null;
        this.onTabSetup = null;
    }

}
