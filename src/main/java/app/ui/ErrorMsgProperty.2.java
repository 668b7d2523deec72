/*
 * A singleton property getter that returns a ChangePhoneState's errorMsg string; get casts its
 * argument, so other types fail.
 */
package app.ui;

public final class ErrorMsgProperty extends PropertyGetter {
    public static final ErrorMsgProperty INSTANCE = new ErrorMsgProperty();

    public ErrorMsgProperty() {
        super(ChangePhoneState.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).errorMsg;
    }
}
