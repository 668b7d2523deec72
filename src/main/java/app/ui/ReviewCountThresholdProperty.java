/*
 * Singleton property reference to ReviewSubmitter.reviewCountThreshold, a long per its J getter
 * signature. Its get reads the field directly and returns it boxed.
 */
package app.ui;

import X._18oh;

public final class ReviewCountThresholdProperty extends _18oh {
    public static final ReviewCountThresholdProperty INSTANCE = new ReviewCountThresholdProperty();

    public ReviewCountThresholdProperty() {
        super(ReviewSubmitter.class, "reviewCountThreshold", "getReviewCountThreshold()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewSubmitter) obj).reviewCountThreshold;
    }
}
