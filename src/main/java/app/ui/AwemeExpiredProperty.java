/*
 * Exposes the awemeExpired flag of a VibeFeedConsumeState as a property reference object, with a
 * static INSTANCE for callers to share.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.awemeExpired].
 */
public final class AwemeExpiredProperty extends PropertyReference {

    public static final AwemeExpiredProperty INSTANCE = new AwemeExpiredProperty();

    public AwemeExpiredProperty() {
        super(VibeFeedConsumeState.class,
                "awemeExpired", "getAwemeExpired()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a VibeFeedConsumeState, or the cast throws ClassCastException; the
        // boolean field is boxed on return.
        return ((VibeFeedConsumeState) receiver).awemeExpired;
    }
}
