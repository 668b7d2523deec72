/*
 * Singleton accessor for VerifySchoolState.correctSchoolRequest, whose descriptor declares an
 * Async result type; get returns the stored Async object from the cast receiver.
 */
package app.ui;

public final class CorrectSchoolRequestProperty extends _18oh {
    public static final CorrectSchoolRequestProperty INSTANCE = new CorrectSchoolRequestProperty();
    public CorrectSchoolRequestProperty() {
        super(VerifySchoolState.class, "correctSchoolRequest", "getCorrectSchoolRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((VerifySchoolState) instance).correctSchoolRequest;
    }
}
