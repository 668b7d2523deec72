/*
 * When run, stores Boolean.FALSE under the request id in the requester's giftFlags map,
 * overwriting any earlier value for that id.
 */
package app.ui;

public final class ResetGiftFlagTask implements ActionTask {
    public final GiftListRequester controller;
    public final long requestId;

    public ResetGiftFlagTask(GiftListRequester controller, long requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        controller.giftFlags.put(Long.valueOf(requestId), Boolean.FALSE);
    }
}
