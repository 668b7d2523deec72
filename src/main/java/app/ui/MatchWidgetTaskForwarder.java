/*
 * Forwards to a MatchWidgetController like MatchWidgetForwarder, but shows the controller only on
 * the start state and never dismisses it on any state change. Battle info reaches onBattleInfo
 * either directly or from a BattleInfoEvent. A CompetitionEvent hands its battle task to
 * updateTask only when the controller is a BeanGameManager. Binding and destruction map to
 * bindWidget and onUnload.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTask;

import java.util.EnumSet;
import java.util.List;

public final class MatchWidgetTaskForwarder implements InteractiveComponent
{
    public final MatchWidgetController target;

    public ComponentPriority priority;

    @Override
    public final ComponentPriority getPriority() {
        return this.priority;
    }

    @Override
    public final void onDestroy() {
        this.target.onUnload();
    }

    public MatchWidgetTaskForwarder(MatchWidgetController target) {
        this.target = target;
        EnumSet.noneOf(MatchRole.class);
        this.priority = ComponentPriority.P1;
    }

    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        this.target.bindWidget(widget);
    }

    /**
     * Draw, settle, punish and finish do nothing. Once shown, the controller stays shown as far as
     * this forwarder is concerned until unload.
     */
    @Override
    public final void onDrawState(MatchLayoutEvent event) {
    }

    @Override
    public final void onSettleState(MatchLayoutEvent event) {
    }

    @Override
    public final void onPunishState(MatchLayoutEvent event) {
    }

    @Override
    public final void onStartState(MatchLayoutEvent event) {
        // A non-model start event is passed on as null.
        this.target.onShow(event instanceof LiveMatchModel ? (LiveMatchModel) event : null);
    }

    @Override
    public final void onFinishState(MatchLayoutEvent event) {
    }

    @Override
    public final void onBattleInfo(BattleInfoResponse battleInfo, BattleInfoScene scene) {
        this.target.onBattleInfo(battleInfo);
    }

    @Override
    public final void onAudienceInfo(MatchEvent event, BattleInfoScene scene) {
        if (event instanceof BattleInfoEvent) {
            this.target.onBattleInfo(((BattleInfoEvent) event).response);
        } else if (event instanceof CompetitionEvent) {
            // With a CompetitionEvent and any other controller type, nothing happens.
            MatchWidgetController controller = this.target;
            if (controller instanceof BeanGameManager) {
                // The battle task is taken from the event's result and passed to updateTask as is.
                BattleTask task = ((CompetitionEvent) event).result.battleTask;
                ((BeanGameManager) controller).updateTask(task);
                return;
            }
        }
    }

    @Override
    public final void onIMMessage(BaseMessage message) {
    }

    @Override
    public final void onLinkChanged(int oldMatchType, int matchType, List oldUserList, List userList, List toLinkUsers, List toUnlinkUsers) {
    }

    @Override
    public final void onUserListChanged(List<MatchUser> userList, List<MatchUser> oldUserList) {
    }

    @Override
    public final void onMatchTypeChanged(MatchType matchType) {
    }
}
