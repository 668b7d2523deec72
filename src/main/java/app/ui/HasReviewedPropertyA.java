/*
 * Property reference to ReviewSubmitter.hasReviewed. get casts its argument to ReviewSubmitter and
 * boxes the boolean field.
 */
package app.ui;

public final class HasReviewedPropertyA extends PropertyReference {
    public static final HasReviewedPropertyA INSTANCE = new HasReviewedPropertyA();

    public HasReviewedPropertyA() {
        super(ReviewSubmitter.class, "hasReviewed", "getHasReviewed()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewSubmitter) obj).hasReviewed;
    }
}
