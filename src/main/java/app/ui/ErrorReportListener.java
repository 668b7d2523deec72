/*
 * Shared singleton listener that logs each error message and discards the numeric code.
 */
package app.ui;

public final class ErrorReportListener implements ErrorListener {
    public static final ErrorReportListener INSTANCE = new ErrorReportListener();

    @Override
    public final void onError(int code, String message) {
        ToolsLog.error(message);
    }
}
