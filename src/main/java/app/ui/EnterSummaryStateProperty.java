/*
 * Gives read access to the enterSummary flag of a VibeFeedConsumeState through a property
 * reference and its static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.enterSummary].
 */
public final class EnterSummaryStateProperty extends PropertyReference {

    public static final EnterSummaryStateProperty INSTANCE = new EnterSummaryStateProperty();

    public EnterSummaryStateProperty() {
        super(VibeFeedConsumeState.class,
                "enterSummary", "getEnterSummary()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean field is boxed into an Object, and the receiver must be a
        // VibeFeedConsumeState for the cast to succeed.
        return ((VibeFeedConsumeState) receiver).enterSummary;
    }
}
