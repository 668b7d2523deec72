/*
 * When run, stores Boolean.FALSE under the request id in the requester's giftFlags map, replacing
 * any earlier flag for that id.
 */
package app.ui;

public final class ClearGiftFlagTask implements ActionTask {
    public final GiftListRequester controller;
    public final long requestId;

    public ClearGiftFlagTask(GiftListRequester controller, long requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        controller.giftFlags.put(Long.valueOf(requestId), Boolean.FALSE);
    }
}
