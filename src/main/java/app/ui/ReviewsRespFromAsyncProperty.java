/*
 * Property reference that reads the reviewsResp field of a PoiReviewsState, an Async value per its
 * getter signature; get casts its argument to that state type.
 */
package app.ui;

public final class ReviewsRespFromAsyncProperty extends StatePropertyReference {
    public static final ReviewsRespFromAsyncProperty INSTANCE = new ReviewsRespFromAsyncProperty();

    public ReviewsRespFromAsyncProperty() {
        super(PoiReviewsState.class, "reviewsResp", "getReviewsResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(final Object obj) {
        return ((PoiReviewsState) obj).reviewsResp;
    }
}
