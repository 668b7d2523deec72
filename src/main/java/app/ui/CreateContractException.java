/*
 * Failure of the create-order stage, built from a throwable and an optional course result error.
 */
package app.ui;

public final class CreateContractException extends PaymentFailure {
    public final Throwable cause;
    public final PaymentStage stage;

    public CreateContractException(Throwable th, CourseResultError courseResultError, String str) {
        // The message is taken in this order: the course result error's message, then the
        // throwable's message via ErrorInfoUtils, then a fixed fallback text. The error code
        // always comes from the throwable.
        super((courseResultError == null || courseResultError.getMessage() == null) ? ErrorInfoUtils.messageOf(th) != null ? ErrorInfoUtils.messageOf(th) : "create contract api error" : courseResultError.getMessage(), str, null);
        this.cause = th;
        this.stage = PaymentStage.BIZ_CREATE_ORDER;
    }

    @Override
    public int getErrorCode() {
        return ErrorInfoUtils.errorCodeOf(this.cause);
    }

    @Override
    public PaymentStage getStage() {
        return this.stage;
    }
}
