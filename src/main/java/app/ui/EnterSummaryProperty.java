/*
 * Wraps the enterSummary boolean of a VibeFeedConsumeState in a property reference, shared through
 * the static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.enterSummary].
 */
public final class EnterSummaryProperty extends PropertyReference {

    public static final EnterSummaryProperty INSTANCE = new EnterSummaryProperty();

    public EnterSummaryProperty() {
        super(VibeFeedConsumeState.class,
                "enterSummary", "getEnterSummary()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field directly from the cast receiver; a receiver of any other type throws
        // ClassCastException.
        return ((VibeFeedConsumeState) receiver).enterSummary;
    }
}
