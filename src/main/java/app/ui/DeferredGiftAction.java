/*
 * Holds a panel state until its stop event fires, then hands it to the owner's sendGiftDirect; the
 * start event does nothing.
 */
package app.ui;

public final class DeferredGiftAction implements StartStopListenerB {

    public final GiftQueueSender2 owner;
    public final GiftPanelState3 giftRequest;

    public DeferredGiftAction(GiftQueueSender2 owner, GiftPanelState3 giftRequest) {
        this.owner = owner;
        this.giftRequest = giftRequest;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.owner.sendGiftDirect(this.giftRequest);
    }
}
