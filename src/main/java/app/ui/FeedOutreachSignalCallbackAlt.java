/*
 * Acts the same as FeedOutreachSignalCallback. Triggers call handleResult with FEED_OUTREACH and
 * the flag true. Results go to the coordinator's callback, and nothing happens when no callback is
 * set.
 */
package app.ui;

public final class FeedOutreachSignalCallbackAlt extends SceneEventHandler {
    public final OutreachCoordinator owner;

    public FeedOutreachSignalCallbackAlt(OutreachCoordinator outreachCoordinator) {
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
