/*
 * Immutable routing outcome made of a numeric status and a message, with success derived from the
 * status; two shared constants cover plain success and a condition mismatch.
 */
package app.ui;

/**
 * 结果对象
 */
public final class RouterResult {

    public final int status;

    /**
     * 是否成功
     */
    public final boolean success;

    /**
     * 结果描述
     */
    public final String message;

    public static final RouterResult ROUTE_SUCCESS = new RouterResult(1, "route_success");

    public static final RouterResult CONDITION_MISMATCH = new RouterResult(-1, "condition_mismatch");

    public RouterResult(int status, String message) {
        this.status = status;
        this.message = message;
        // Only status 1 counts as success, so ROUTE_SUCCESS is successful while CONDITION_MISMATCH
        // and any other code, such as -1, is not.
        success = status == 1;
    }

    @Override
    public final String toString() {
        return "CRouterResult(status=" + status + ", message='" + message + "')";
    }

}
