/*
 * Shared callback that logs the error message and ignores the code.
 */
package app.ui;

public final class ErrorLogger2 implements ErrorCallback {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    @Override
    public void onError(int code, String message) {
        ToolsLog.error(message);
    }
}
