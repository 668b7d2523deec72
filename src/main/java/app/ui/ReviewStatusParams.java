/*
 * Reports the review status label as the single event parameter, status, for both click and show
 * events. The label is computed from the view model's current video item on each call, using
 * ReviewStatusHelper.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ReviewStatusParams extends BaseParamsProvider {
    public ReviewStatusParams(BannerViewModel ctx) {
        super(ctx);
    }

    @Override
    public final Map<String, String> getClickEventParams() {
        String status = ReviewStatusHelper.getReviewStatusText(feedContext.aweme);
        return SingleEntryMaps.mapOf(new Pair<String, String>("status", status));
    }

    @Override
    public final Map<String, String> getShowEventParams() {
        String status = ReviewStatusHelper.getReviewStatusText(feedContext.aweme);
        return SingleEntryMaps.mapOf(new Pair<String, String>("status", status));
    }
}
