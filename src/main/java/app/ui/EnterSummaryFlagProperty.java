/*
 * Exposes the enterSummary flag of a VibeFeedConsumeState as a property reference, with a static
 * INSTANCE callers can reuse.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.enterSummary].
 */
public final class EnterSummaryFlagProperty extends PropertyReference {

    public static final EnterSummaryFlagProperty INSTANCE = new EnterSummaryFlagProperty();

    public EnterSummaryFlagProperty() {
        // Passes the owner class, the property name and its JVM getter descriptor (Z, a boolean)
        // to the PropertyReference base.
        super(VibeFeedConsumeState.class,
                "enterSummary", "getEnterSummary()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VibeFeedConsumeState) receiver).enterSummary;
    }
}
