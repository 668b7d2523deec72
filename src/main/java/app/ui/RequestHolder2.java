/*
 * Holder for one ErrorCode5 reference that is fixed at construction.
 */
package app.ui;

public final class RequestHolder2 {
    public final ErrorCode5 target;

    public RequestHolder2(ErrorCode5 target) {
        this.target = target;
    }
}
