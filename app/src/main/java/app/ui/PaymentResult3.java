/*
 * Contract for a result that reports an integer code and a text detail.
 */
package app.ui;

public interface PaymentResult3 {
    String getResultDetail();

    int getResultCode();
}
