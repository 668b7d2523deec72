/*
 * Keeps a pager in step with a tab bar by moving the pager to the selected tab's position.
 * Unselect and reselect are ignored, so reselecting a tab leaves the current page unchanged.
 */
package app.ui;

public final class PoiViewPagerTabListener implements TabSelectListener {
    public final PagerView viewPager;

    public PoiViewPagerTabListener(PagerView pagerView) {
        this.viewPager = pagerView;
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
    }

    @Override
    public final void onTabReselected(TabItem tab) {
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        this.viewPager.setCurrentItem(tab.position);
    }
}
