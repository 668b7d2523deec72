/*
 * Singleton property reference whose get returns TextFilterRule.errorMessage; a non-TextFilterRule
 * argument fails the cast with ClassCastException.
 */
package app.ui;

public final class ErrorMessageAccessor extends PropertyReference3 {

    public static final ErrorMessageAccessor INSTANCE = new ErrorMessageAccessor();

    public ErrorMessageAccessor() {
        super(TextFilterRule.class, "errorMessage", "getErrorMessage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TextFilterRule) obj).errorMessage;
    }
}
