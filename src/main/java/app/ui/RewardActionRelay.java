/*
 * Relays an action notice to the owning presenter's player callback as onPlayPaused, doing nothing
 * when no callback is set.
 */
package app.ui;

public final class RewardActionRelay {
    public final CustomAdVideoPresenter owner;

    public RewardActionRelay(CustomAdVideoPresenter owner2) {
        this.owner = owner2;
    }

    public final void notifyAction() {
        RewardPlayerCallback rewardPlayerCallback = this.owner.playerCallback;
        if (rewardPlayerCallback != null) {
            rewardPlayerCallback.onPlayPaused();
        }
    }
}
