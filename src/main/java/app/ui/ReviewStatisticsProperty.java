/*
 * Singleton property reference that returns reviewStatistics, a PoiReviewStatisticsResponse per
 * its signature, from a PoiReviewsLandingState; other receiver types fail the cast in get.
 */
package app.ui;

public final class ReviewStatisticsProperty extends PropertyReference1Impl {
    public static final ReviewStatisticsProperty INSTANCE = new ReviewStatisticsProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PoiReviewsLandingState) receiver).reviewStatistics;
    }

    public ReviewStatisticsProperty() {
        super(PoiReviewsLandingState.class, "reviewStatistics", "getReviewStatistics()Lcom/ss/android/ugc/aweme/poi/reviews/PoiReviewsApi$PoiReviewStatisticsResponse;", 0);
    }
}
