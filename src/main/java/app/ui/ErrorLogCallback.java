/*
 * Error callback that logs only the message through ToolsLog.error and drops the int code.
 */
package app.ui;

public final class ErrorLogCallback implements ErrorCallback4 {
    @Override
    public final void onError(int i, String str) {
        ToolsLog.error(str);
    }
}
