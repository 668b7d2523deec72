/*
 * A state holder tied to one host that forwards every visibility change to the host's
 * onVisibilityChanged.
 */
package app.ui;

public final class MixLiveState extends MixLiveStateHolder {
    public final BaseMixPageHost host;

    public MixLiveState(BaseMixPageHost baseMixPageHost) {
        this.host = baseMixPageHost;
    }

    @Override
    public final void applyVisibility(boolean isVisible) {
        host.onVisibilityChanged(isVisible);
    }
}
