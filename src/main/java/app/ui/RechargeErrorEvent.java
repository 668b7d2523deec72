/*
 * Marker event type for recharge errors that adds nothing to Event5.
 */
package app.ui;

public interface RechargeErrorEvent extends Event5 {
}
