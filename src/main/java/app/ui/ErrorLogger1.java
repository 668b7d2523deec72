/*
 * Shared callback that logs the error message and ignores the code.
 */
package app.ui;

public final class ErrorLogger1 implements ErrorCallback {
    public static final ErrorLogger1 INSTANCE = new ErrorLogger1();

    @Override
    public void onError(int code, String message) {
        ToolsLog.error(message);
    }
}
