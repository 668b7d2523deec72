/*
 * Singleton property reference like the TextFilterRule one but owned by PinVerifyState; get casts
 * to PinVerifyState and returns continueVerification, boxed.
 */
package app.ui;

public final class PinContinueVerificationAccessor extends PropertyReference3 {

    public static final PinContinueVerificationAccessor INSTANCE = new PinContinueVerificationAccessor();

    public PinContinueVerificationAccessor() {
        super(PinVerifyState.class, "isContinueVerification", "isContinueVerification()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinVerifyState) obj).continueVerification;
    }
}
