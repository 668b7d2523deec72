/*
 * Singleton property reference that reads reviewListResponse, an Async value per its signature,
 * from a PoiReviewsLandingState; get throws ClassCastException for any other receiver type.
 */
package app.ui;

public final class ReviewListResponseProperty extends PropertyReference1Impl {
    public static final ReviewListResponseProperty INSTANCE = new ReviewListResponseProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PoiReviewsLandingState) receiver).reviewListResponse;
    }

    public ReviewListResponseProperty() {
        super(PoiReviewsLandingState.class, "reviewListResponse", "getReviewListResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
