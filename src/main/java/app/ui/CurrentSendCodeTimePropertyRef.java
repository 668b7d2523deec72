/*
 * Exposes VerifySchoolState.currentSendCodeTime, a Long according to its getter descriptor,
 * through StatePropertyRef. get returns the field exactly as stored, including null.
 */
package app.ui;

public final class CurrentSendCodeTimePropertyRef extends StatePropertyRef {
    public static final CurrentSendCodeTimePropertyRef INSTANCE = new CurrentSendCodeTimePropertyRef();

    public CurrentSendCodeTimePropertyRef() {
        super(VerifySchoolState.class, "currentSendCodeTime", "getCurrentSendCodeTime()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).currentSendCodeTime;
    }
}
