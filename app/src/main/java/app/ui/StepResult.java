/*
 * Immutable outcome of one step: a success flag, a payload, an error code and message, the elapsed
 * milliseconds and an optional HTTP status.
 */
package app.ui;

public final class StepResult<D> {
    public final boolean succeed;
    public final D data;
    public final int errorCode;
    public final String errorMessage;
    public final long costMs;
    public final Integer httpCode;

    /**
     * Each set bit in defaultsMask replaces its argument with a default: 2 makes data null, 4
     * makes errorCode -1, 8 makes the message null, 16 makes costMs 0 and 32 makes httpCode null;
     * for example, mask 6 nulls data and sets -1.
     */
    public StepResult(boolean succeed, Object obj, int i, String str, long j, Integer num, int defaultsMask) {
        Object resolvedData = (defaultsMask & 2) != 0 ? null : obj;
        int resolvedErrorCode = (defaultsMask & 4) != 0 ? -1 : i;
        String resolvedErrorMessage = (defaultsMask & 8) != 0 ? null : str;
        long resolvedCostMs = (defaultsMask & 16) != 0 ? 0L : j;
        Integer resolvedHttpCode = (defaultsMask & 32) != 0 ? null : num;
        this.succeed = succeed;
        this.data = (D) resolvedData;
        this.errorCode = resolvedErrorCode;
        this.errorMessage = resolvedErrorMessage;
        this.costMs = resolvedCostMs;
        this.httpCode = resolvedHttpCode;
    }

    public StepResult() {
        throw null;
    }
}
