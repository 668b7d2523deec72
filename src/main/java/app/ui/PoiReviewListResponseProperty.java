/*
 * A property reference named "reviewListResponse" that returns the reviewListResponse field of a
 * PoiReviewsLandingState receiver.
 */
package app.ui;

public final class PoiReviewListResponseProperty extends PropertyReference {
    public static final PoiReviewListResponseProperty INSTANCE = new PoiReviewListResponseProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiReviewsLandingState) obj).reviewListResponse;
    }

    public PoiReviewListResponseProperty() {
        super(PoiReviewsLandingState.class, "reviewListResponse", "getReviewListResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
