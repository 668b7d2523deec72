/*
 * Callback that moves the host's pager to a given page without animation when the flag argument is
 * true.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PageSwitchListener2 implements SeriesLoadCallback {
    public final DramaTopTabMainAssem host;

    public PageSwitchListener2(DramaTopTabMainAssem dramaTopTabMainAssem) {
        this.host = dramaTopTabMainAssem;
    }

    @Override // X.SeriesLoadCallback
    public final void onLoad(int index, boolean cancel, ChipSelectionCallback completion) {
        // When the flag is false the call does nothing.
        if (cancel) {
            ViewPager vp = this.host.pager;
            // Skips the switch when the pager already shows that page. For example, with current
            // item 2, index 2 returns early, while index 3 jumps to page 3.
            if (vp != null && index == vp.getCurrentItem()) {
                return;
            }
            ViewPager current = this.host.pager;
            if (current != null) {
                // Passing false jumps straight to the page instead of smooth-scrolling.
                current.setCurrentItem(index, false);
            }
        }
    }
}
