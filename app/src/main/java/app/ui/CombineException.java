/*
 * Carries an integer error type through a reactive error path, and CombineErrorHandler branches on
 * it.
 */
package app.ui;

public final class CombineException extends Throwable {
    public final int errType;

    public CombineException(int errType) {
        this.errType = errType;
    }

    public final int getErrType() {
        return this.errType;
    }
}
