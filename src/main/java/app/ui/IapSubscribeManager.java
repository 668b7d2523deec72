/*
 * Starts or cancels payments and exposes the subscribe delegate and session.
 */
package app.ui;

public interface IapSubscribeManager {

     void startPayment(PaymentContext paymentContext);

     void cancelPayment(PaymentContext paymentContext);

     LiveSubscribeDelegate getDelegate();

     LiveSubscribeDelegate getSession();
}
