/*
 * Marker interface with no members; serves as the element type for checkout message lists.
 */
package app.ui;

public interface CheckoutMessage {
}
