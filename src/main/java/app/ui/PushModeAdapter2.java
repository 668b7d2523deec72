/*
 * Adapts PushStateSink onto the host's LiveStreamCore. The position is the camera facing.
 * applyPushMode works out a permission flag from the session's push base and then passes the mode
 * to updateDenoiseFeatures.
 */
package app.ui;

/**
 * 将 PushStateSink 接口委托给 BmfStreamHDNode 持有的 LiveStreamCore
 */
public final class PushModeAdapter2 implements PushStateSink {

    public final BmfStreamHDNode host;

    public PushModeAdapter2(BmfStreamHDNode host) {
        this.host = host;
    }

    @Override
    public int getPosition() {
        LiveStreamCore api = this.host.config;
        return api != null ? api.getCameraFacing() : -1;
    }

    @Override
    public void applyPushMode(int mode) {
        boolean allowed = this.host.sessionContext.core.mPushBase.isPushAllowed();
        // For game live, the game-specific check replaces the general push check instead of
        // combining with it.
        if (this.host.liveMode == LiveMode2.GAME_LIVE) {
            allowed = this.host.sessionContext.core.mPushBase.isGamePushAllowed();
        }
        LiveStreamCore api = this.host.config;
        LiveMode2 lm = api != null ? api.liveType : null;
        // Any type other than NORMAL_LIVE, including a missing core giving null, also requires
        // link-mic permission; for example, game push allowed with link-mic denied gives false.
        if (lm != LiveMode2.NORMAL_LIVE) {
            allowed &= this.host.sessionContext.core.mPushBase.isLinkMicAllowed();
        }
        LiveStreamCore api1 = this.host.config;
        if (api1 != null) {
            api1.updateDenoiseFeatures(-1, mode, false, allowed);
        }
    }
}
