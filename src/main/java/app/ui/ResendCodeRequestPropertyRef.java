/*
 * Reads VerifySchoolState.resendCodeRequest, an Async according to its getter descriptor, through
 * the StatePropertyRef contract. The single shared INSTANCE has no fields of its own.
 */
package app.ui;

public final class ResendCodeRequestPropertyRef extends StatePropertyRef {
    public static final ResendCodeRequestPropertyRef INSTANCE = new ResendCodeRequestPropertyRef();

    public ResendCodeRequestPropertyRef() {
        super(VerifySchoolState.class, "resendCodeRequest", "getResendCodeRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).resendCodeRequest;
    }
}
