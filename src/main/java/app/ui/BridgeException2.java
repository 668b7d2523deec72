/*
 * Checked exception that carries an HttpStatus2 beside its message, so a caller can turn the
 * failure into a response with that status.
 */
package app.ui;

public final class BridgeException2 extends Exception {
    public static final long serialVersionUID = 6569838532917408380L;

    public final HttpStatus2 status;

    public BridgeException2(HttpStatus2 httpStatus, String str) {
        super(str);
        this.status = httpStatus;
    }

    public BridgeException2(HttpStatus2 httpStatus, String str, Exception exc) {
        super(str, exc);
        this.status = httpStatus;
    }

    public HttpStatus2 getStatus() {
        return status;
    }
}
