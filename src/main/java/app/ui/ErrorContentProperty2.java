/*
 * Read-only reference to PhoneNumberState.errorContent held in INSTANCE; get first casts its
 * argument to PhoneNumberState.
 */
package app.ui;

public final class ErrorContentProperty2 extends StatePropertyRef {
    public static final ErrorContentProperty2 INSTANCE = new ErrorContentProperty2();

    public ErrorContentProperty2() {
        super(PhoneNumberState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).errorContent;
    }
}
