/*
 * A singleton property getter that returns a ChangePhoneState's errorCode string; get casts its
 * argument, so other types fail.
 */
package app.ui;

public final class ErrorCodeProperty extends PropertyGetter {
    public static final ErrorCodeProperty INSTANCE = new ErrorCodeProperty();

    public ErrorCodeProperty() {
        super(ChangePhoneState.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).errorCode;
    }
}
