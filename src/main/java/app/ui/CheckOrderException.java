/*
 * Failure of the order-check stage, wrapping an optional throwable whose message and error code it
 * reuses.
 */
package app.ui;

public final class CheckOrderException extends PaymentFailure {
    public final Throwable cause;
    public final PaymentStage stage;

    public CheckOrderException(Throwable th, String str) {
        super((th == null || ErrorInfoUtils.messageOf(th) == null) ? "check order error" : ErrorInfoUtils.messageOf(th), str, null);
        this.cause = th;
        this.stage = PaymentStage.BIZ_CHECK_ORDER;
    }

    @Override
    public int getErrorCode() {
        Throwable th = this.cause;
        if (th != null) {
            return ErrorInfoUtils.errorCodeOf(th);
        }
        // With no throwable there is no code to extract, so -999 is returned instead.
        return -999;
    }

    @Override
    public PaymentStage getStage() {
        return this.stage;
    }
}
