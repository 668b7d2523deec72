/*
 * Singleton accessor for SeaReviewState.reviewData, typed plain Object by its descriptor; get
 * returns the field from the cast receiver.
 */
package app.ui;

public final class ReviewDataProperty extends _18oh {
    public static final ReviewDataProperty INSTANCE = new ReviewDataProperty();
    public ReviewDataProperty() {
        super(SeaReviewState.class, "reviewData", "getReviewData()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((SeaReviewState) instance).reviewData;
    }
}
