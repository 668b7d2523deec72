/*
 * Same deferral for a GiftQueueSender owner: on stop the stored panel state goes to sendDirect,
 * and the start event is ignored.
 */
package app.ui;

public final class DeferredGiftActionAlt implements StartStopListenerB {

    public final GiftQueueSender owner;
    public final GiftPanelState3 giftRequest;

    public DeferredGiftActionAlt(GiftQueueSender owner, GiftPanelState3 giftRequest) {
        this.owner = owner;
        this.giftRequest = giftRequest;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.owner.sendDirect(this.giftRequest);
    }
}
