/*
 * Runtime exception that carries a numeric error code next to its message. The constructor passes
 * errorMsg to the superclass as the message, so setErrorMsg later changes only the field, not what
 * getMessage returns.
 */
package app.ui;

public final class CodedException extends RuntimeException {
    public static final CodedExceptionCompanion Companion = new CodedExceptionCompanion();
    public static final int $stable;
    public String errorMsg;

    public final long getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public long errorCode;

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public CodedException(long errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    static {
        $stable = 8;
    }
}
