/*
 * Caches a successfully registered scene under profile_timeline_autoplay in
 * StrategyInitState.sceneCache. A null scene or a non-success result leaves the cache unchanged.
 */
package app.ui;

public final class ProfileAutoplaySceneCallback extends BaseEventHandler {
    public final String sceneKey = "profile_timeline_autoplay";

    @Override
    public final void onSceneCallback(PSPScene pSPScene, CallResult callResult) {
        if (pSPScene != null && callResult == CallResult.TTMStateCodeSuccess) {
            StrategyInitState.sceneCache.put(this.sceneKey, pSPScene);
        }
    }
}
