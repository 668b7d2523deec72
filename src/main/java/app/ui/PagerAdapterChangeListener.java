/*
 * Forwards a ViewPager's adapter swaps to the tab layout, passing the new adapter and the
 * autoRefresh flag; a change from any pager other than the one the layout is bound to is ignored.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class PagerAdapterChangeListener implements OnPagerAdapterChangeListener {
    public boolean autoRefresh;
    public final ExploreTabLayout tabLayout;

    public PagerAdapterChangeListener(ExploreTabLayout tabLayout2) {
        this.tabLayout = tabLayout2;
    }

    @Override // app.ui.OnPagerAdapterChangeListener
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        if (this.tabLayout.getViewPager() == viewPager) {
            this.tabLayout.setPagerAdapter(pagerAdapter2, this.autoRefresh);
        }
    }
}
