/*
 * Reads the same PoiDetailWriteReviewState.reviewsResp field, with the same name and signature, as
 * ReviewsRespProperty, but as a separate singleton.
 */
package app.ui;

public final class ReviewsRespPropertyAlt extends StatePropertyReference {
    public static final ReviewsRespPropertyAlt INSTANCE = new ReviewsRespPropertyAlt();

    public ReviewsRespPropertyAlt() {
        super(PoiDetailWriteReviewState.class, "reviewsResp", "getReviewsResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(final Object obj) {
        return ((PoiDetailWriteReviewState) obj).reviewsResp;
    }
}
