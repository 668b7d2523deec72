/*
 * Tab listener that moves the pager to the selected tab's page; change and clear notifications do
 * nothing.
 */
package app.ui;

/**
 * Switches the pager page when a tab is selected.
 */
public final class CustomPagerTabSelector implements TabCallback2 {

    public final PagerView viewPager2;

    public CustomPagerTabSelector(PagerView viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public void onTabSelected(TabItem4 tabItem4) {
        // The tab's position is used directly as the page index, so tab order must match page
        // order.
        viewPager2.setCurrentItem(tabItem4.position);
    }

    @Override
    public void onTabsChanged() {
    }

    @Override
    public void onTabsCleared() {
    }
}
