/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns its errorMsg field.
 */
package app.ui;

public final class ErrorMsgProperty extends ReadOnlyPropertyRef {
    public static final ErrorMsgProperty INSTANCE = new ErrorMsgProperty();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).errorMsg;
    }

    public ErrorMsgProperty() {
        super(CAStepUIStateFull.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }
}
