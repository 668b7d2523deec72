/*
 * Adapter forwarding play-task registration, duration lookup and reset to the presenter host's
 * player; it keeps no state, so each call reads the host afresh.
 */
package app.ui;

/** 播放控制适配器 */
public final class PlayerControlImpl implements PlayerContract {
    public final RewardAdPresenterImpl host;

    public PlayerControlImpl(final RewardAdPresenterImpl rewardAdPresenterImpl) {
        this.host = rewardAdPresenterImpl;
    }

    @Override
    public final void setPlayerCallback(final PlayRequest2 playRequest) {
        host.host.getPlayer().addPlayTask(playRequest);
    }

    @Override
    public final long getVideoLength() {
        return host.host.getPlayer().getDuration();
    }

    @Override
    public final void reset() {
        host.host.getPlayer().reset();
    }
}
