/*
 * Singleton property reference for TextFilterRule's isContinueVerification.
 */
package app.ui;

public final class ContinueVerificationAccessor extends PropertyReference3 {

    public static final ContinueVerificationAccessor INSTANCE = new ContinueVerificationAccessor();

    public ContinueVerificationAccessor() {
        super(TextFilterRule.class, "isContinueVerification", "isContinueVerification()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument is cast to TextFilterRule, so any other type throws ClassCastException; the
        // flag is returned boxed.
        return ((TextFilterRule) obj).continueVerification;
    }
}
