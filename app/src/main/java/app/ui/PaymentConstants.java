/*
 * Declares a final class that has no fields, methods or constants.
 */
package app.ui;

public final class PaymentConstants {}
