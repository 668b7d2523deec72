/*
 * Empty marker interface declaring no methods for implementers to provide.
 */
package app.ui;

public interface PaymentStep {}
