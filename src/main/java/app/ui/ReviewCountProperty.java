/*
 * Singleton property reference to ReviewSubmitter.reviewCount, a long per its J getter signature.
 * Its get returns the field boxed as an Object.
 */
package app.ui;

import X._18oh;

public final class ReviewCountProperty extends _18oh {
    public static final ReviewCountProperty INSTANCE = new ReviewCountProperty();

    public ReviewCountProperty() {
        super(ReviewSubmitter.class, "reviewCount", "getReviewCount()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewSubmitter) obj).reviewCount;
    }
}
