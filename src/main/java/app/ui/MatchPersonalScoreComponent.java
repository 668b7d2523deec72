/*
 * Pushes per-host score data from the live match service into the co-host window views of a match
 * widget. onAttach stores the widget and its data channel, snapshots the linked users and
 * subscribes to window view state events; onShow refreshes that snapshot. dismiss and onUnload
 * both unsubscribe, and dismiss also ends the battle display on each rival's window view.
 * updatePersonalScores walks every member of every team and updates the matching window view,
 * skipping users who have none.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchPersonalScoreComponent implements MatchWidgetController {
    public final Function0<Unit> onDismissCallback;
    public MatchBaseWidget matchWidget;
    public DataChannel dataChannel;
    public final Set<Integer> cachedWindowViewSet;
    public List<MatchUser> latestLinkSeq;
    public final ARunnableS98S0100000_13 updateRunnable;

    public MatchPersonalScoreComponent(Function0<Unit> dismissCallback) {
        this.onDismissCallback = dismissCallback;
        this.cachedWindowViewSet = new LinkedHashSet();
        new BPEAHandler(Looper.getMainLooper());
        this.updateRunnable = new ARunnableS98S0100000_13(this, 285);
    }

    @Override
    public void onAttach(MatchBaseWidget widget) {
        matchWidget = widget;
        dataChannel = widget.dataChannel;
        latestLinkSeq = LiveInteractServices.getMultiHostService().getLinkedUsers(true);
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            // This component is the key passed to observe, which is why removeObserver(this) in
            // dismiss and onUnload undoes the subscription.
            dataChannel.observe(MultiCoHostWindowViewStateChangeEvent.class, this, new WindowViewStateListener(this));
        }
    }

    @Override
    public void onShow(LiveMatchModel model) {
        latestLinkSeq = LiveInteractServices.getMultiHostService().getLinkedUsers(true);
    }

    @Override
    public void onBattleInfo(BattleInfoResponse battleInfo) {
    }

    @Override
    public void dismiss() {
        DataChannel dataChannel;
        // Unsubscribes only after onAttach has run; before that matchWidget is null and nothing is
        // removed.
        if (this.matchWidget != null && (dataChannel = this.dataChannel) != null) {
            dataChannel.removeObserver(this);
        }
        // Rivals are fetched from the multi-host service at call time, not from the cached
        // latestLinkSeq; a rival with no window view is skipped.
        for (MatchUser matchUser : LiveInteractServices.getMultiHostService().getRivalUsers()) {
            MatchBaseWidget matchBaseWidget = this.matchWidget;
            CoHostWindowView findWindowView = matchBaseWidget != null ? matchBaseWidget.getWindowView(matchUser.userId) : null;
            if (findWindowView != null) {
                findWindowView.onBattleEnd();
            }
        }
    }

    @Override
    public void onUnload() {
        DataChannel dataChannel;
        if (this.matchWidget != null && (dataChannel = this.dataChannel) != null) {
            dataChannel.removeObserver(this);
        }
    }

    @Override
    public void reset() {
    }

    public final void updatePersonalScores() {
        // compareTo follows the enum's declaration order, so scores are pushed only in MATCH_START
        // or a state declared after it; earlier states return with no work.
        if (LiveInteractServices.getLiveMatchService().getPlaybook(false).compareTo(BattleState.MATCH_START) >= 0) {
            CompetitionTeamData inviteInfo = LiveInteractServices.getLiveMatchService().getInviteInfo(false);
            // Falls back to 0 when there is no invite info; this value is compared with each
            // team's teamId below.
            final long roundDuration = inviteInfo != null ? inviteInfo.getRoundDuration() : 0L;
            MatchType matchState = LiveInteractServices.getLiveMatchService().getMatchState();
            BattleRoomState inviteInfo2 = LiveInteractServices.getLiveMatchService().getInviteInfo(false);
            if (inviteInfo2 != null) {
                LiveData<List<LiveMatchTeam>> teamMembersLive = inviteInfo2.getTeamMembersLive();
                if (teamMembersLive != null) {
                    // A null invite info, live data, current value or member list ends that branch
                    // quietly, with no update.
                    List<LiveMatchTeam> team = teamMembersLive.getValue();
                    if (team != null) {
                        for (LiveMatchTeam liveMatchTeam : team) {
                            List<LiveMatchUser> list = liveMatchTeam.members;
                            if (list != null) {
                                for (LiveMatchUser liveMatchUser : list) {
                                    long userId = liveMatchUser.userId;
                                    long joinTime = liveMatchUser.joinTime;
                                    // The value passed in this slot is lastActiveTime when the
                                    // match service is enabled, and the member's seatIndex
                                    // otherwise.
                                    long lastActiveTime = LiveInteractServices.getLiveMatchService().isEnabled() ? liveMatchUser.lastActiveTime : liveMatchUser.seatIndex;
                                    long rank = liveMatchUser.rank;
                                    LiveLogger.info("MatchPersonalScoreComponent", "matchWidget.findWindowById(uid) = null! uid = " + userId + " , currentMatchType = " + matchState);
                                    MatchBaseWidget matchBaseWidget = this.matchWidget;
                                    CoHostWindowView windowView = matchBaseWidget != null ? matchBaseWidget.getWindowView(userId) : null;
                                    if (windowView != null) {
                                        // The second argument is true only for the team whose
                                        // teamId equals roundDuration; with no invite info,
                                        // roundDuration is 0, so only a team with id 0 gets true.
                                        windowView.updateHostScore(joinTime, liveMatchTeam.teamId == roundDuration, lastActiveTime, matchState, rank);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
