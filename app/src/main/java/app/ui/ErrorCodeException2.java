/*
 * Unchecked exception that keeps an integer error code and builds its message from it; for
 * example, code 42 gives "error_code = 42".
 */
package app.ui;

public class ErrorCodeException2 extends RuntimeException {
    /**
     * Set once in either constructor and read through getErrorCode; subclasses may still override
     * the message.
     */
    public final int errorCode;

    public ErrorCodeException2(int errorCode) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error_code = ").append(errorCode)));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Same message as the other constructor, keeping the given cause.
     */
    public ErrorCodeException2(int errorCode, Throwable cause) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error_code = ").append(errorCode)), cause);
        this.errorCode = errorCode;
    }
}
