/*
 * Bridges a battle-reject callback to the presenter: it closes the battle invite in the
 * presenter's view and, when a data channel exists, clears the team-pairing flag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing;

public final class BattleRejectListener implements BattleRejectCallback {
    public final LinkControlPresenter presenter;

    public BattleRejectListener(LinkControlPresenter linkControlPresenter) {
        this.presenter = linkControlPresenter;
    }

    @Override
    public final void onBattleRejected() {
        LinkControlPresenter linkControlPresenter = this.presenter;
        linkControlPresenter.mView.dismissBattleInvite();
        // The flag update is skipped when the presenter holds no data channel, but the invite is
        // dismissed either way.
        if (linkControlPresenter.dataChannel != null) {
            Logger26.logInfo("LinkControlPresenter", "onBattleReject, Set isInTeamPair to false");
            linkControlPresenter.dataChannel.putValue(BattleIsInTeamPairing.class, new TeamPairFlagData(false, true, false));
        }
    }
}
