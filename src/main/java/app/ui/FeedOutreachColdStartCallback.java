/*
 * Sends feed cold-start scene events to the owning coordinator. A trigger calls handleResult with
 * FEED_OUTREACH_COLD_START and the flag true. A result is passed on to the coordinator's callback,
 * but only when that callback is set.
 */
package app.ui;

public final class FeedOutreachColdStartCallback extends SceneEventHandler {
    public final OutreachCoordinator owner;

    public FeedOutreachColdStartCallback(OutreachCoordinator outreachCoordinator) {
        this.owner = outreachCoordinator;
    }

    @Override
    public final void onTrigger(PSPScene pSPScene, CallResult callResult) {
        this.owner.handleResult(OutreachScene.FEED_OUTREACH_COLD_START, pSPScene, callResult, true);
    }

    @Override
    public final void onResult(SceneResult sceneResult, PSPScene pSPScene) {
        OutreachResultCallback resultCallback = this.owner.callback;
        if (resultCallback != null) {
            resultCallback.onResult(sceneResult);
        }
    }
}
