/*
 * Adapts a MatchWidgetController to the InteractiveComponent callbacks. Draw and punish states
 * call onShow, and start and finish states call dismiss. Battle info goes to onBattleInfo, whether
 * it arrives directly or wrapped in a BattleInfoEvent from audience info. Binding and destruction
 * map to bindWidget and onUnload, and the remaining callbacks are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.EnumSet;
import java.util.List;

public final class MatchWidgetForwarder implements InteractiveComponent
{
    /**
     * Fixed at construction. Every forwarded call goes to this one controller.
     */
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

    public MatchWidgetForwarder(MatchWidgetController target) {
        this.target = target;
        EnumSet.noneOf(MatchRole.class);
        this.priority = ComponentPriority.P1;
    }

    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        this.target.bindWidget(widget);
    }

    @Override
    public final void onDrawState(MatchLayoutEvent event) {
        // A non-model event still reaches onShow, as null, so the target must accept a null model.
        this.target.onShow(event instanceof LiveMatchModel ? (LiveMatchModel) event : null);
    }

    @Override
    public final void onSettleState(MatchLayoutEvent event) {
    }

    @Override
    public final void onPunishState(MatchLayoutEvent event) {
        this.target.onShow(event instanceof LiveMatchModel ? (LiveMatchModel) event : null);
    }

    @Override
    public final void onFinishState(MatchLayoutEvent event) {
        this.target.dismiss();
    }

    @Override
    public final void onStartState(MatchLayoutEvent event) {
        this.target.dismiss();
    }

    @Override
    public final void onBattleInfo(BattleInfoResponse battleInfo, BattleInfoScene scene) {
        this.target.onBattleInfo(battleInfo);
    }

    @Override
    public final void onAudienceInfo(MatchEvent event, BattleInfoScene scene) {
        // Other audience events, including CompetitionEvent, are dropped here.
        if (event instanceof BattleInfoEvent) {
            this.target.onBattleInfo(((BattleInfoEvent) event).response);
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
