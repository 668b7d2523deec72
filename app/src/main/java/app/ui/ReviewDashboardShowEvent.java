/*
 * Builds the review_dashboard_show event from the caller's parameter map, then adds the video's
 * aid as group_id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * MOB event: review_dashboard_show.
 */
public final class ReviewDashboardShowEvent extends MobEventWithMap<ReviewDashboardShowEvent> {
    /**
     * The video must be non-null, since its aid is read unconditionally.
     */
    public ReviewDashboardShowEvent(Aweme video, Map<String, String> params) {
        super("review_dashboard_show", params);
        putStringValue("group_id", video.getAid());
    }
}
