/*
 * Moves the ViewPager to a tab's position when that tab is selected; attach and detach do nothing.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PagerTabSelectListener implements ItemStateListener {
    public final ViewPager pager;

    public PagerTabSelectListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onAttach(Config3 config) {
    }

    @Override
    public final void onSelected(Config3 config, boolean z, boolean z2) {
        // Both flags are ignored, so every selection, repeated ones included, sets the page.
        this.pager.setCurrentItem(config.position);
    }

    @Override
    public final void onDetach(Config3 config) {
    }
}
