/*
 * Handles the outcome of cancelling a sent match invite, given a cancel reason and a keep-invited
 * flag. A kept invite changes nothing. Otherwise it may re-enable the link-mic control, then picks
 * the next battle state from the reason, the trigger source and the current match type. On the
 * reset path it also records the last match id and may show an error after moving to NONE.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteCancelHandler extends LambdaBase implements Function2 {

    /**
     * When true, a cancel may re-enable the link-mic control, and it suppresses the manual-cancel
     * error on the reset path.
     */
    public final boolean shouldUpdateRematch;
    public final MatchStateInviter state;
    public final GuideTrigger source;


    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument is the cancel reason, compared by identity with BattleCancelReason
        // constants. The second must be a non-null Boolean, or unboxing throws.
        Object reason = o;
        boolean keepInvited = (Boolean) o2;

        // A kept invite only logs and returns, leaving the state unchanged.
        if (keepInvited) {
            LiveLogger.info("MatchStateInviter", "keepInvited = " + keepInvited);
            return Unit.INSTANCE;
        } else {

            if (shouldUpdateRematch) {
                BattleStateHolder holder = state.battleStateHolder;
                MatchSessionData data;
                MatchScoreItem item;
                // Link-mic is re-enabled unless the score item's rank is exactly 2. A missing
                // holder, session data or score item also re-enables it.
                if (holder == null || (data = holder.getMatchData()) == null
                        || (item = data.getMatchScoreItem()) == null || item.rank != 2) {
                    LiveLogger.info("MatchStateInviter", "cancel invite and update rematch button");
                    MatchPanelCallback panelCallback = state.getPanelCallback();
                    if (panelCallback != null) {
                        panelCallback.setLinkMicEnabled(true);
                    }
                }
            }

            boolean isCancelFromJsb = false;
            boolean isModeListShow = false;
            boolean isManually = reason == BattleCancelReason.CANCEL_BUTTON;
            if (reason == BattleCancelReason.CANCEL_FROM_JSB) {
                isCancelFromJsb = true;
            }
            if (source == GuideTrigger.INVITER_FROM_PROFILE) {
                isModeListShow = true;
            }
            LiveLogger.info("MatchStateInviter", "Cancel Success, isManually = " + isManually);
            // These are the types that stay in the flow after a cancel. The individual type joins
            // only when the Lynx inviter-panel setting is on.
            MatchType[] arr = {
                    MatchType.MATCH_TYPE_1VN,
                    MatchType.MATCH_TYPE_2V2,
                    MatchType.MATCH_TYPE_1V1
            };
            List<MatchType> list = ListUtils.asList(arr);
            if (LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isEnabled()) {
                list.add(MatchType.MATCH_TYPE_INDIVIDUAL);
            }
            // Cancels from the JS bridge, and invites started from the profile, always take the
            // reset path.
            boolean shouldStayAndShowPanel = !isCancelFromJsb && !isModeListShow;
            BattleStateHolder currentHolder = state.battleStateHolder;
            if (shouldStayAndShowPanel && list.contains(currentHolder != null ? currentHolder.getCurrentType() : null)) {
                BattleStateHolder holder3 = state.battleStateHolder;
                // A manual cancel, or a 1v1 timeout, returns to PREPARING, and any other reason
                // goes to NONE. Example: TIME_OUT in 1v1 gives PREPARING, while the same timeout
                // in 2v2 gives NONE.
                boolean shouldShowError = ((holder3 != null ? holder3.getCurrentType() : null) == MatchType.MATCH_TYPE_1V1) && reason == BattleCancelReason.TIME_OUT;
                state.transitionTo(
                        !isManually && !shouldShowError ? BattleState.NONE : BattleState.PREPARING,
                        GuideTrigger.CANCEL_AFTER_INVITE,
                        null,
                        null
                );
            } else {
                BattleStateHolder holder4 = state.battleStateHolder;
                MatchSessionData data4;
                Long battleId;
                if (holder4 != null && (data4 = holder4.getMatchData()) != null) {
                    battleId = data4.lastMatchId;
                } else {
                    battleId = null;
                }
                // Stores the last match id, or null when there is no session, in a static default
                // before resetting to NONE.
                BattleIdDefaults.battleId = battleId;
                state.transitionTo(BattleState.NONE, GuideTrigger.CANCEL_AFTER_INVITE, null, null);
                // Only a manual cancel without the rematch flag shows the individual-match error,
                // and it runs after the transition.
                if (isManually && !shouldUpdateRematch) {
                    BattleStateHolder holder5 = state.battleStateHolder;
                    if (holder5 != null) {
                        holder5.showError(BizType.MATCH_INDIVIDUAL, GuideTrigger.CANCEL_AFTER_INVITE.getSource());
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    public InviteCancelHandler(boolean shouldUpdateRematch, MatchStateInviter state, GuideTrigger source) {
        // The 2 given to the base is the lambda arity, matching invoke's two parameters.
        super(2);
        this.shouldUpdateRematch = shouldUpdateRematch;
        this.state = state;
        this.source = source;
    }

}
