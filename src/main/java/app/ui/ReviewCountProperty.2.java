/*
 * Singleton mutable property accessor that reads and writes the nullable Long review count on a
 * CommentListState passed as an untyped object.
 */
package app.ui;

public final class ReviewCountProperty extends MutablePropertyAccessor {
    public static final ReviewCountProperty instance = new ReviewCountProperty();

    @Override
    public final Object get(Object obj) {
        return ((CommentListState) obj).reviewCnt;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CommentListState) obj).reviewCnt = (Long) obj2;
    }

    public ReviewCountProperty() {
        super(CommentListState.class, "reviewCnt", "getReviewCnt()Ljava/lang/Long;", 0);
    }
}
