/*
 * Pager listener that copies the pager's drag state into the assem's public scrolling flag; it
 * inherits every other callback from NoopPageChangeListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextAssem;

public final class AutoPlayNextScrollListener extends NoopPageChangeListener {
    public final AutoPlayNextAssem assem;

    public AutoPlayNextScrollListener(AutoPlayNextAssem assem) {
        this.assem = assem;
    }

    /**
     * Only dragging sets the flag; the settling and idle states both clear it.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
        // state 1 means the user is dragging the pager
        this.assem.scrolling = i == 1;
    }
}
