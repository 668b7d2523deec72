/*
 * Immutable event holding a POI id, a review id and a review model; post and postSticky hand it to
 * EventBus2 and return the same instance, so a call can be chained.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Event carrying a review model.
 */
public final class ReviewEvent implements IEvent {
    public final String poiId;
    public final String reviewId;
    public final PoiReviewsApi.PoiReviewModel review;

    public ReviewEvent(String poiId, String reviewId, PoiReviewsApi.PoiReviewModel review) {
        this.poiId = poiId;
        this.reviewId = reviewId;
        this.review = review;
    }

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
