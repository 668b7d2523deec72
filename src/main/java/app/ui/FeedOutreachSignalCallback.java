/*
 * Sends feed outreach scene events to the owning coordinator. A trigger calls handleResult with
 * FEED_OUTREACH and the flag true. A result is passed on to the coordinator's callback only when
 * one is set.
 */
package app.ui;

public final class FeedOutreachSignalCallback extends SceneEventHandler {
    public final OutreachCoordinator owner;

    public FeedOutreachSignalCallback(OutreachCoordinator outreachCoordinator) {
        this.owner = outreachCoordinator;
    }

    @Override
    public final void onTrigger(PSPScene pSPScene, CallResult callResult) {
        this.owner.handleResult(OutreachScene.FEED_OUTREACH, pSPScene, callResult, true);
    }

    @Override
    public final void onResult(SceneResult sceneResult, PSPScene pSPScene) {
        OutreachResultCallback resultCallback = this.owner.callback;
        if (resultCallback != null) {
            resultCallback.onResult(sceneResult);
        }
    }
}
