/*
 * Recharge action that wraps an Event5 together with the integer position it belongs to.
 */
package app.ui;

public final class RechargeEventAction extends RechargeAction2 {
    public final Event5 event;
    public final int position;

    public RechargeEventAction(Event5 event, int position) {
        this.event = event;
        this.position = position;
    }
}
