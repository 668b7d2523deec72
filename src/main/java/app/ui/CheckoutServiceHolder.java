/*
 * Static, mutable slot for one CheckoutService. It is null until assigned.
 */
package app.ui;

public final class CheckoutServiceHolder {
    public static CheckoutService service;
}
