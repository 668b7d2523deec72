/*
 * Declares an empty final class with one shared instance in INSTANCE.
 */
package app.ui;

public final class PaymentSubscriptionRouter {
    public static final PaymentSubscriptionRouter INSTANCE = new PaymentSubscriptionRouter();
}
