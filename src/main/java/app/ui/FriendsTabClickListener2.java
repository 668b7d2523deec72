/*
 * Click handler for the friends tab: it finds the current tab name, builds a report key from it,
 * shows a login prompt whose follow-up handler receives the tab change manager, and tracks the
 * click. It then updates the red dot for the current tab, marks the guide dot as shown and
 * refreshes the red dot.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.main.TabChangeManager;

public final class FriendsTabClickListener2 extends BaseFriendsTabClickListener {
    public final Context context;

    public FriendsTabClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TabChangeManager tabChangeManager;
        String currentTab;
        // currentTab falls back to an empty string when the activity, the tab change manager or
        // its current tab name is missing, so the report key and red-dot update never receive
        // null.
        HostActivity activity = ActivityResolver2.getActivity(this.context);
        if (activity != null) {
            tabChangeManager = TabChangeManagerProvider.getTabChangeManager(activity);
            if (tabChangeManager != null) {
                currentTab = tabChangeManager.getCurrentTabName();
                if (currentTab == null) {
                    currentTab = "";
                }
            } else {
                currentTab = "";
            }
        } else {
            tabChangeManager = null;
            currentTab = "";
        }
        FeedReporter2 feedReporter = FeedReporter2.INSTANCE;
        HostActivity activity2 = ActivityResolver2.getActivity(this.context);
        feedReporter.getClass();
        String builtReportKey = FeedReporter2.buildReportKey(activity2, currentTab, null);
        // The follow-up handler gets the tab change manager, which is null when no activity was
        // found, together with the constant 3.
        LoginDialogHelper.showLogin(ActivityResolver2.getActivity(this.context), builtReportKey, "click_friends_tab", null, new ClickActionHandler2(tabChangeManager, 3));
        ClickTracker.INSTANCE.getClass();
        ClickTracker.trackClick(builtReportKey, "click_friends_tab");
        AppComponentHolder.INSTANCE.getFeedComponent().redDotLogic().updateRedDot(currentTab, null);
        FriendsTabKevaStore.INSTANCE.getClass();
        FriendsTabKevaStore.markGuideDotShown();
        AppComponentHolder.INSTANCE.getFeedComponent().redDotLogic().refreshRedDot();
    }
}
