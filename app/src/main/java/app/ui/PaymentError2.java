/*
 * Checked exception holding an error code, a detail code and a message, each nullable and settable
 * after construction; the shorter constructors fill any omitted code with -1.
 */
package app.ui;

public final class PaymentError2 extends Exception {
    /**
     * Shared converter instance; toPaymentError is static, so calling it through the class gives
     * the same result.
     */
    public static final PaymentErrorConverter Companion = new PaymentErrorConverter();
    public Integer detailCode;
    public Integer errorCode;
    public String errorMsg;

    public final Integer getDetailCode() {
        return this.detailCode;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setDetailCode(Integer detailCode) {
        this.detailCode = detailCode;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The message is kept only in errorMsg and is not passed to Exception, so getMessage() on this
     * object returns null.
     */
    public PaymentError2(Integer errorCode, Integer detailCode, String errorMsg) {
        this.errorCode = errorCode;
        this.detailCode = detailCode;
        this.errorMsg = errorMsg;
    }

    public PaymentError2(Integer errorCode, String errorMsg) {
        this(errorCode, -1, errorMsg);
    }

    public PaymentError2(String errorMsg) {
        this(-1, -1, errorMsg);
    }
}
