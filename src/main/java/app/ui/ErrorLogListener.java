/*
 * Shared listener that writes each error message to the log and ignores the code.
 */
package app.ui;

public final class ErrorLogListener implements ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onError(int code, String message) {
        ToolsLog.error(message);
    }
}
