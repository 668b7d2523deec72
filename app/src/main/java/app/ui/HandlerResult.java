/*
 * Immutable pair of a proceed flag and a value, returned by hooks and handlers; DEFAULT_RESULT
 * holds false and null.
 */
package app.ui;

public final class HandlerResult {
    public static final HandlerResult DEFAULT_RESULT = new HandlerResult(false, null);
    public final boolean proceed;
    public final Object value;

    public HandlerResult(boolean proceed, Object value) {
        this.proceed = proceed;
        this.value = value;
    }
}
