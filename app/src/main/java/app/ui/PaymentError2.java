package app.ui;

/**
 * Keeps nullable error and detail codes plus a message in its own fields. -1 marks a code that was
 * not supplied.
 */
public final class PaymentError2 extends Exception {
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

    public final void setDetailCode(Integer n) {
        this.detailCode = n;
    }

    public final void setErrorCode(Integer n) {
        this.errorCode = n;
    }

    public final void setErrorMsg(String str) {
        this.errorMsg = str;
    }

    public PaymentError2(Integer num, Integer num2, String str) {
        this.errorCode = num;
        this.detailCode = num2;
        this.errorMsg = str;
    }

    public PaymentError2(Integer num, String str) {
        this(num, -1, str);
    }

    /**
     * The text is stored only in errorMsg, and Exception.getMessage() stays null for every
     * constructor here.
     */
    public PaymentError2(String str) {
        this(-1, -1, str);
    }
}
