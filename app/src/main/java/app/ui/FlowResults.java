/*
 * Treats an error object whose code is zero as success.
 */
package app.ui;

public final class FlowResults {
    public static final boolean isSuccess(SyeSymphonyError error) {
        return error.getErrCode() == 0L;
    }
}
