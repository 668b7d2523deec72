/*
 * Immutable refund error record: an int type, a message and two boxed codes that may be null.
 */
package app.ui;

public abstract class RefundErrorInfo {

    public final int errorType;

    public final String errorMessage;

    public final Integer errorCode;

    public final Integer subErrorCode;

    public Integer getSubErrorCode() {
        return this.subErrorCode;
    }

    /**
     * Argument order differs from field order: errorCode, subErrorCode, errorMessage, then
     * errorType.
     */
    public RefundErrorInfo(Integer errorCode, Integer subErrorCode, String errorMessage, int errorType) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
