/*
 * Deferred task that scrolls the owner's detail pager to a stored position. It acts only when the
 * pager exists, already has that position as its current item and reports scroll state 0;
 * otherwise it does nothing, and it always returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

import kotlin.jvm.functions.Function0;

public final class DetailPagerScrollTask implements Function0 {
    public final PageChangeDispatcher5 host;
    public final int position;

    public DetailPagerScrollTask(PageChangeDispatcher5 host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // host.owner must be a DetailFragmentPanel, or this cast throws ClassCastException.
        BasePagerContainer pager = ((DetailFragmentPanel) host.owner).pager;
        if (pager != null && pager.getCurrentItem() == position && ((DetailFragmentPanel) host.owner).pager.getScrollState() == 0) {
            ((DetailFragmentPanel) host.owner).scrollToPage(position);
        }
        return null;
    }
}
