package app.ui;

/**
 * The failure outcome of a privilege detail load: an int code plus its cause.
 */
public final class PrivilegeDetailErrorResult extends PrivilegeDetailResult {
    public final int code;
    public final Throwable throwable;

    public PrivilegeDetailErrorResult(int i, Throwable th) {
        this.code = i;
        this.throwable = th;
    }
}
