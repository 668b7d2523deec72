/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns that object's errorCode field.
 */
package app.ui;

public final class ErrorCodeProperty2 extends ReadOnlyPropertyRef {
    public static final ErrorCodeProperty2 INSTANCE = new ErrorCodeProperty2();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).errorCode;
    }

    public ErrorCodeProperty2() {
        super(CAStepUIStateFull.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }
}
