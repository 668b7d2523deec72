/*
 * Maps a failure to a code and message with one static method, reading the code from the exception
 * where its type carries one, then logs a short summary with the exception before returning.
 */
package app.ui;

/**
 * Converts the exception of a failed coin-consumption call into an
 * {@link ErrorCodeResult3} (error code + message). Branches are tried in
 * order and the first {@code instanceof} match wins; a null message
 * falls back to {@code "unknown_error"}. The result is logged before it
 * is returned.
 */
public final class CoinConsumptionErrorMapper {
    public static final int ERROR_CODE_NONE = 0;

    public static ErrorCodeResult3 toErrorData(Throwable err) {
        // Only the fallback branch leaves errorCode unassigned, so there it keeps whatever value a
        // new ErrorCodeResult3 starts with.
        ErrorCodeResult3 data = new ErrorCodeResult3();
        if (err instanceof ApiException4) {
            ApiException4 e = (ApiException4) err;
            data.errorCode = e.getErrorCode();
            String msg = e.getMessage();
            if (msg == null) msg = "unknown_error";
            data.message = msg;
        } else if (err instanceof CronetRequestException) {
            CronetRequestException e2 = (CronetRequestException) err;
            data.errorCode = e2.getStatusCode();
            String msg = e2.getMessage();
            if (msg == null) msg = "unknown_error";
            data.message = msg;
        } else if (err instanceof NetworkUnavailableException) {
            // This branch uses a fixed code instead of one read from the exception, and a null
            // getMessage() is appended as the text "null" rather than replaced with
            // "unknown_error".
            data.errorCode = -106;
            StringBuilder msgSb = StringBuilderUtils.newBuilder();
            msgSb.append("Exception: NetworkNotAvailableException ");
            msgSb.append(err.getMessage());
            data.message = StringBuilderUtils.build(msgSb);
        } else if (err instanceof CronetException) {
            CronetException e3 = (CronetException) err;
            data.errorCode = e3.getCronetInternalErrorCode();
            String msg = e3.getMessage();
            if (msg == null) msg = "unknown_error";
            data.message = msg;
        } else if (err instanceof HttpStatusException) {
            HttpStatusException e4 = (HttpStatusException) err;
            data.errorCode = e4.getStatusCode();
            String msg = e4.getMessage();
            if (msg == null) msg = "unknown_error";
            data.message = msg;
        } else {
            StringBuilder msgSb = StringBuilderUtils.newBuilder();
            msgSb.append("exception class name is ");
            // A null err lands here because instanceof is false for null; the guards keep it from
            // throwing, giving "exception class name is null, error msg is null ".
            msgSb.append(err == null ? null : err.getClass().getName());
            msgSb.append(", error msg is ");
            msgSb.append(err == null ? null : err.getMessage());
            msgSb.append(' ');
            data.message = StringBuilderUtils.build(msgSb);
        }
        // The log text carries only the code, for example LiveCoinConsumptionApiErrorData(-106);
        // the exception itself is passed alongside it.
        StringBuilder reportSb = StringBuilderUtils.newBuilder();
        reportSb.append("LiveCoinConsumptionApiErrorData(");
        reportSb.append(data.errorCode);
        reportSb.append(')');
        ErrorReporter22.logError(err, StringBuilderUtils.build(reportSb));
        return data;
    }
}
