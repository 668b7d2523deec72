/*
 * Wraps one DeliveryState2, fixed at construction, whose public fields callers update directly.
 */
package app.ui;

public final class DeliveryTracker2 {
    public final DeliveryState2 state;

    public DeliveryTracker2(DeliveryState2 deliveryState) {
        this.state = deliveryState;
    }
}
