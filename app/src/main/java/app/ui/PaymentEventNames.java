/*
 * Empty final class with no members, so it holds nothing to call or read.
 */
package app.ui;

public final class PaymentEventNames {
}
