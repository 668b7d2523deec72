/*
 * Builds review_dashboard_click from the parameter map plus the clicked button's mob value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * MOB event: review_dashboard_click.
 */
public final class ReviewDashboardClickEvent extends MobEventWithMap<ReviewDashboardClickEvent> {
    public ReviewDashboardClickEvent(ClickType6 clickType, Aweme video, Map<String, String> params) {
        super("review_dashboard_click", params);
        putStringValue("button_type", clickType.getMobValue());
        // The video may be null here; group_id is then left unset.
        if (video != null) {
            putStringValue("group_id", video.getAid());
        }
    }
}
