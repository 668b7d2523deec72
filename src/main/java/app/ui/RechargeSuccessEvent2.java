/*
 * Marker event type for recharge success that adds nothing to Event5.
 */
package app.ui;

public interface RechargeSuccessEvent2 extends Event5 {
}
