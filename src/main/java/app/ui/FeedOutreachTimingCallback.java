/*
 * Sends feed outreach triggers to the coordinator with the flag false. Unlike the signal handlers,
 * it drops scene results instead of passing them on.
 */
package app.ui;

public final class FeedOutreachTimingCallback extends SceneEventHandler {
    public final OutreachCoordinator owner;

    public FeedOutreachTimingCallback(OutreachCoordinator outreachCoordinator) {
        this.owner = outreachCoordinator;
    }

    @Override
    public final void onTrigger(PSPScene pSPScene, CallResult callResult) {
        this.owner.handleResult(OutreachScene.FEED_OUTREACH, pSPScene, callResult, false);
    }

    @Override
    public final void onResult(SceneResult sceneResult, PSPScene pSPScene) {
    }
}
