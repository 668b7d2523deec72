/*
 * Empty final class whose only feature is the PaymentTag2 marker type.
 */
package app.ui;

public final class PurchaseSubscriber implements PaymentTag2 {
}
