/*
 * When run, logs the completion of the gift/list request with the given request id, passing null
 * for both middle arguments.
 */
package app.ui;

public final class GiftListCompleteTask implements ActionTask {
    public final GiftListRequester controller;
    public final long requestId;

    public GiftListCompleteTask(GiftListRequester controller, long requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        controller.logState(requestId, null, null, "LiveGiftRequestLifecycleOptGiftList", "onComplete gift/list");
    }
}
