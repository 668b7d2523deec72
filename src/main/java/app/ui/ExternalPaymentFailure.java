/*
 * Empty ExternalPaymentResult subtype; the type alone distinguishes this outcome.
 */
package app.ui;

public final class ExternalPaymentFailure extends ExternalPaymentResult {
}
