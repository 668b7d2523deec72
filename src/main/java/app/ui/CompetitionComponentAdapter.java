/*
 * Adapts interactive-component callbacks into calls on one CompetitionListener. Layout-state
 * callbacks carrying a BizInfo become onStatusChanged with START, SETTLE, PUNISH or DRAW. A finish
 * state and destroy both become onUnload. Competition IM messages are converted to a session
 * before forwarding, and competition match events forward their result. Match-type, battle-info
 * and user-list callbacks are empty, and the priority reported is P1.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.EnumSet;
import java.util.List;

public final class CompetitionComponentAdapter implements InteractiveComponent {

    public final CompetitionListener delegate;

    public CompetitionComponentAdapter(CompetitionListener competitionListener) {
        this.delegate = competitionListener;
        EnumSet.noneOf(MatchRole.class);
    }

    @Override
    public void onIMMessage(ImMessage imMessage) {
        LiveLogger.logInfo("CompetitionComponentAdapter", "onIMMessage, message = " + imMessage);
        // Other message types are only logged.
        if (imMessage instanceof CompetitionMessage) {
            CompetitionSession competitionSession = CompetitionModelConvertor.convertRawMessage((CompetitionMessage) imMessage);
            this.delegate.onCompetitionMessage(competitionSession);
        }
    }

    @Override
    public void onMatchEvent(MatchEvent matchEvent, BattleInfoScene battleInfoScene) {
        // Events that are not competition events are ignored.
        if (matchEvent instanceof CompetitionEvent) {
            this.delegate.onResult(((CompetitionEvent) matchEvent).result);
        }
    }

    @Override
    public ComponentPriority getPriority() {
        return ComponentPriority.P1;
    }

    @Override
    public void onDestroy() {
        // Destroy and the finish state both call onUnload, so a listener can receive it twice. For
        // CatchBeansComponentBase this means commonReset runs again.
        this.delegate.onUnload();
    }

    @Override
    public void onDrawState(MatchLayoutEvent matchLayoutEvent) {
        // Here and in the other state callbacks, an event that is not a BizInfo is dropped without
        // a call.
        if (matchLayoutEvent instanceof BizInfo) {
            this.delegate.onStatusChanged(CompetitionStatus.DRAW, (BizInfo) matchLayoutEvent);
        }
    }

    @Override
    public void onFinishState(MatchLayoutEvent matchLayoutEvent) {
        if (matchLayoutEvent instanceof BizInfo) {
            // A finish is not passed on as a FINISH status. It unloads instead, which for
            // CatchBeansWindowComponent also restores the layout.
            this.delegate.onUnload();
        }
    }

    @Override
    public void onLoad(MatchBaseWidget matchBaseWidget) {
        this.delegate.onLoad(matchBaseWidget);
    }

    @Override
    public void onMatchTypeChanged(MatchType matchType) {
    }

    @Override
    public void onPunishState(MatchLayoutEvent matchLayoutEvent) {
        if (matchLayoutEvent instanceof BizInfo) {
            this.delegate.onStatusChanged(CompetitionStatus.PUNISH, (BizInfo) matchLayoutEvent);
        }
    }

    @Override
    public void onSettleState(MatchLayoutEvent matchLayoutEvent) {
        if (matchLayoutEvent instanceof BizInfo) {
            this.delegate.onStatusChanged(CompetitionStatus.SETTLE, (BizInfo) matchLayoutEvent);
        }
    }

    @Override
    public void onStartState(MatchLayoutEvent matchLayoutEvent) {
        if (matchLayoutEvent instanceof BizInfo) {
            LiveLogger.logInfo("CompetitionComponentAdapter", "onStartUIChange, model = " + matchLayoutEvent);
            this.delegate.onStatusChanged(CompetitionStatus.START, (BizInfo) matchLayoutEvent);
        }
    }

    @Override
    public void onBattleInfo(BattleInfoResponse battleInfoResponse, BattleInfoScene battleInfoScene) {
    }

    @Override
    public void onUserListChanged(List<BattleRivalUser> list, List<BattleRivalUser> list2) {
    }

    @Override
    public final void onTeamScoresChanged(int i, int i2, List<Long> list, List<Long> list2, List<Long> list3, List<Long> list4) {
        // For CatchBeansComponentBase listeners, this reaches a final empty method.
        this.delegate.onTeamScoresChanged(i, i2, list, list2, list3, list4);
    }
}
