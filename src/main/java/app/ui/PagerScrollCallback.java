/*
 * When scrolling goes idle, asks the pager's header view to schedule an update with a delay
 * argument of 1500; if the pager has no header view, nothing happens.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2;

public final class PagerScrollCallback implements ScrollIdleCallback {
    public final UserAwemePagerAssemV2 pager;

    public PagerScrollCallback(UserAwemePagerAssemV2 pager) {
        this.pager = pager;
    }

    @Override
    public final void onScrollIdle() {
        HeaderView3 headerView = pager.headerView;
        if (headerView == null) {
            return;
        }
        headerView.scheduleUpdate(1500L);
    }
}
