/*
 * Registers a listener, starts or cancels payments, and exposes its controllers.
 */
package app.ui;

public interface ISubscribeSession {
    void setListener(GiftSubListener giftSubListener);

    void startPayment(PaymentContext paymentContext);

    void cancelPayment(PaymentContext paymentContext);

    LiveSubscribeController getActiveController();

    LiveSubscribeController getSession();
}
