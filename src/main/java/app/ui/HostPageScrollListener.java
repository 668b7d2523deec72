/*
 * Gates paging on visibility: only 0 (View.VISIBLE) sets the host's pagingReady and enables user
 * input on its pager; any other value turns both off, and a null pager leaves only the flag
 * updated.
 */
package app.ui;

import X._15A9;

public final class HostPageScrollListener implements VisibilityListener3 {
    public final TabPagerManager host;

    public HostPageScrollListener(TabPagerManager host) {
        this.host = host;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        boolean enabled = visibility == 0;
        host.pagingReady = enabled;
        _15A9 viewPager = host.viewPager;
        if (viewPager != null) {
            viewPager.setUserInputEnabled(enabled);
        }
    }
}
