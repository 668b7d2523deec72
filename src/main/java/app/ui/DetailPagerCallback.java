/*
 * Adapts a detail fragment's pager to IntValueListener. Each call reads fragment.pagerView afresh,
 * so a recreated pager is picked up, and a null pager turns scroll and set into no-ops.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.DetailFragment;

public final class DetailPagerCallback implements IntValueListener {
    public final DetailFragment fragment;

    public DetailPagerCallback(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public void scrollToPage(int position, boolean smooth) {
        PagerView3 pagerView = this.fragment.pagerView;
        if (pagerView != null) {
            pagerView.scrollToPage(position, smooth);
        }
    }

    @Override
    public void setCurrentPage(int position) {
        PagerView3 pagerView = this.fragment.pagerView;
        if (pagerView != null) {
            pagerView.setCurrentItem(position);
        }
    }

    @Override
    public int getValue() {
        PagerView3 pagerView = this.fragment.pagerView;
        // Reports page 0 while the pager is absent.
        return pagerView != null ? pagerView.getCurrentItem() : 0;
    }
}
