/*
 * An unchecked exception that carries an integer error code and the failure that caused it. The
 * cause is passed to the superclass and also kept in root, so handlers can read both the code and
 * the original throwable.
 */
package app.ui;

public final class AILiveException extends RuntimeException {
    public static final int $stable = 8;
    public final int errorCode;
    public final Throwable root;

    public AILiveException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.root = cause;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final Throwable getRoot() {
        return this.root;
    }
}
