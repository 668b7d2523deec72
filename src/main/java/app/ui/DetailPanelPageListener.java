/*
 * Page-change listener for the detail panel that tells the current search ad cache store which
 * adapter item is now shown, when a store exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

public final class DetailPanelPageListener extends NoopPageChangeListener {
    public final DetailFragmentPanel panel;

    public DetailPanelPageListener(DetailFragmentPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onPageSelected(int position) {
        AdCacheStore store = GlobalSearchAdModuleProxy.INSTANCE.currentModule();
        if (store != null) {
            BaseListFragmentPanel listPanel = this.panel;
            // The item is taken from the pager's current item, not from the position argument.
            store.setCurrent(listPanel.adapter.getItem(listPanel.viewPager.getCurrentItem()));
        }
    }
}
