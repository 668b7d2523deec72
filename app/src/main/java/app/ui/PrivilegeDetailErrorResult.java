/*
 * Failure outcome of a detail request, holding an integer code and a Throwable, both fixed at
 * construction.
 */
package app.ui;

public final class PrivilegeDetailErrorResult extends PrivilegeDetailResult {
    public final int code;
    public final Throwable throwable;

    public PrivilegeDetailErrorResult(int code, Throwable th) {
        this.code = code;
        this.throwable = th;
    }
}
