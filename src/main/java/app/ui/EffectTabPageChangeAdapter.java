/*
 * Keeps the pager and the tab styling in step: selecting a tab moves the pager to the tab's
 * position and applies the selected styling, while unselecting a tab restores the unselected
 * styling.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class EffectTabPageChangeAdapter extends TabPagerListener {

    public EffectTabPageChangeAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final void onTabUnselected(TabItem10 tab) {
        if (tab != null) {
            EffectTabViewUpdater.showUnselectedTab(tab);
        }
    }

    @Override
    public final void onTabSelected(TabItem10 tab) {
        // The pager moves before the styling changes, and the tab position is used directly as the
        // pager index.
        this.pager.setCurrentItem(tab.position);
        EffectTabViewUpdater.showSelectedTab(tab);
    }
}
