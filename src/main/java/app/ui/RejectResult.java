/*
 * Intercept result that always reports itself rejected and never blocked, carrying an error
 * message and code. toString renders, for example, Reject(errorMsg='timeout', errorCode=3).
 */
package app.ui;

public final class RejectResult implements InterceptResult9 {
    public final String errorMsg;
    public final int errorCode;

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public boolean isRejected() {
        // Fixed at true, so the type itself marks a rejection; isBlocked is likewise fixed at
        // false.
        return true;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    public RejectResult(String errorMsg, int errorCode) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Reject(errorMsg='").append(errorMsg).append("', errorCode=")
                .append(errorCode).append(')');
        return StringBuilderUtils.build(builder);
    }
}
