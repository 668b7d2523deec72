/*
 * Interface for purchase fields used in payment reports, plus two mark callbacks.
 */
package app.ui;

public interface PaymentInfo2 {
    String getIapId();

    Long getUsdPriceMicros();

    String getCurrencyCode();

    String getTemplateId();

    PaymentType getPaymentType();

    void markOffer();

    void markCommonSku();
}
