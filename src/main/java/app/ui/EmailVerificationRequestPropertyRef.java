/*
 * Property reference for VerifySchoolState.emailVerificationRequest, whose getter descriptor names
 * an Async type. get casts its argument to VerifySchoolState and returns the field, so other
 * argument types throw ClassCastException.
 */
package app.ui;

public final class EmailVerificationRequestPropertyRef extends StatePropertyRef {
    public static final EmailVerificationRequestPropertyRef INSTANCE = new EmailVerificationRequestPropertyRef();

    public EmailVerificationRequestPropertyRef() {
        super(VerifySchoolState.class, "emailVerificationRequest", "getEmailVerificationRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).emailVerificationRequest;
    }
}
