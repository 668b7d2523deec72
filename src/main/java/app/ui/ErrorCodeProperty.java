/*
 * Singleton read-only property reference to PhoneNumberState.errorCode; get casts the target and
 * returns the field.
 */
package app.ui;

public final class ErrorCodeProperty extends StatePropertyRef {
    public static final ErrorCodeProperty INSTANCE = new ErrorCodeProperty();

    public ErrorCodeProperty() {
        super(PhoneNumberState.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).errorCode;
    }
}
