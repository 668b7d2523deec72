/*
 * Immutable holder of three strings assigned in argument order; none is checked for null.
 */
package app.ui;

public final class PaymentRequestInfo {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public PaymentRequestInfo(String first, String second, String third) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }
}
