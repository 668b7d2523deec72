/*
 * A checked exception that carries an integer error code along with its message text.
 */
package app.ui;

public final class ErrorCodeException extends Exception {
    public final int errorCode;
    public final String message;

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }

    /**
     * The message goes to Throwable and is also kept in a field of its own, and getMessage returns
     * that field.
     */
    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
}
