/*
 * Property reference that reads the Async reviewsResp field of a PoiDetailWriteReviewState; get
 * casts its argument to that state type.
 */
package app.ui;

public final class ReviewsRespProperty extends StatePropertyReference {
    public static final ReviewsRespProperty INSTANCE = new ReviewsRespProperty();

    public ReviewsRespProperty() {
        super(PoiDetailWriteReviewState.class, "reviewsResp", "getReviewsResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(final Object obj) {
        return ((PoiDetailWriteReviewState) obj).reviewsResp;
    }
}
