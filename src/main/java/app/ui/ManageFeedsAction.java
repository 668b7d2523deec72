/*
 * Singleton click handler that opens feed management, with the source manage_feeds, on the current
 * activity when there is one. It then logs click_filter_video_keywords, and it logs this event
 * even when no activity is found.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ManageFeedsAction implements ClickHandler14 {
    @Override
    public final void onClick() {
        ActivityHolder it = ActivityStack3.current();
        if (it != null) {
            Activity ac = it.getActivity();
            if (ac != null) {
                ComplianceServiceProvider.getComplianceBusinessService().openFeedManagement(ac, "manage_feeds");
            }
        }
        EventLogger13.onEventV3("click_filter_video_keywords");
    }

    public static final ManageFeedsAction INSTANCE = new ManageFeedsAction();
}
