/*
 * Routes an incoming live message to a match view once the launcher reports which match type it
 * resolves to. Only onMessageEntrance does work; the click and choose-mode callbacks are empty. It
 * computes a force-create flag, asks the widget to build or reuse the view for the type, then
 * hands the message to the widget's match manager or competition manager. The widget's
 * matchManager, competitionDelegate and newArchValid fields are read here, and competitionDelegate
 * is also cleared here.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;

public final class LauncherDispatchCallback implements LauncherCallback {

    /**
     * The message's concrete class decides both whether it counts as an invite and which manager
     * can receive it.
     */
    public final LiveMessage message;
    public final MultiMatchAnchorWidget widget;

    @Override
    public final void onClickEntrance(ClickEntranceResult result) {
    }

    @Override
    public final void onShowChooseModePanel(ShowChooseModePanelResult result) {
    }

    public LauncherDispatchCallback(LiveMessage c, MultiMatchAnchorWidget mw) {
        this.message = c;
        this.widget = mw;
    }

    public final void onMessageEntrance(MessageEntranceResult mr) {
        LiveLogger.info("MultiMatchWidget", "LauncherDispatchCallback, result.resultType=" + mr.resultType);
        // An invite is a battle message with action 1 or a competition message with type 1
        boolean invite = message instanceof LinkMicBattleMessage
                ? ((LinkMicBattleMessage) message).action == 1
                : message instanceof CompetitionMessage && ((CompetitionMessage) message).type == 1;
        MatchConnectionManager connectionManager = LiveServices.getInstance().getConnectionManager();
        // forceCreate needs both an allowed match for the resolved type and an invite message.
        // Example: a battle message with action 1 whose type is allowed gives true, while any
        // non-invite gives false.
        boolean force1 = connectionManager.isMatchAllowed(mr.resultType, CompetitionTypeConverterKt.toMatchType(connectionManager.getCurrentType()), false, mr.extra) && invite;
        LiveLogger.info("MultiMatchWidget", "messageResult, forceCreate:" + force1 + ". isInviteMessage:" + invite);
        switch (mr.resultType) {
            case MATCH_TYPE_1V1:
                // Any existing competition manager is destroyed and cleared before a battle view
                // is set up.
                CompetitionManager delegate = widget.competitionDelegate;
                if (delegate != null) {
                    delegate.destroyManager();
                    widget.competitionDelegate = null;
                }
                // For 1v1 only battle messages go further; other messages stop here, after the
                // competition manager was already cleared.
                if (!(message instanceof LinkMicBattleMessage)) {
                    return;
                }
                // Records whether a match manager existed before creation, so that needUpdate is
                // true only when this call created one.
                boolean oldStateValid = widget.matchManager instanceof LiveMatchManager;
                widget.doCreatedNewArchMatchView(MatchCreatedSource.MATCH_CREATED_SOURCE_RECEIVE_INVITE, MatchType.MATCH_TYPE_1V1, force1);
                boolean needUpdate = !oldStateValid && widget.matchManager instanceof LiveMatchManager;
                // The message is delivered when the new-arch view is not valid, when a manager was
                // just created, or when creation was forced; otherwise nothing is delivered.
                if (widget.newArchValid && !needUpdate && !force1) {
                    return;
                }
                LinkMicBattleMessage message2 = (LinkMicBattleMessage) message;
                LiveMatchManager liveMatchManager = widget.matchManager;
                if (liveMatchManager != null) {
                    liveMatchManager.onReceiveBattleMessage(message2);
                    return;
                }
                return;
            case MATCH_TYPE_2V2:
                CompetitionManager delegate1 = widget.competitionDelegate;
                if (delegate1 != null) {
                    delegate1.destroyManager();
                    widget.competitionDelegate = null;
                }
                if (!(message instanceof LinkMicBattleMessage)) {
                    return;
                }

                boolean oldStateValid1 = widget.matchManager instanceof LiveMatchManager;
                widget.doCreatedNewArchMatchView(MatchCreatedSource.MATCH_CREATED_SOURCE_RECEIVE_INVITE, MatchType.MATCH_TYPE_2V2, force1);
                boolean needUpdate1 = !oldStateValid1 && widget.matchManager instanceof LiveMatchManager;
                // This is the same delivery rule as 1v1, with the condition written positively.
                if (!widget.newArchValid || needUpdate1 || force1) {
                    Object message4 = (LinkMicBattleMessage) message;
                    LiveMatchManager liveMatchManager2 = widget.matchManager;
                    if (liveMatchManager2 != null) {
                        liveMatchManager2.onReceiveBattleMessage((LinkMicBattleMessage)message4);
                        return;
                    }
                    return;

                } else {
                    return;
                }
            case MATCH_TYPE_INDIVIDUAL:
            case MATCH_TYPE_1VN:
                CompetitionManager delegate2 = widget.competitionDelegate;
                if (delegate2 != null) {
                    delegate2.destroyManager();
                    widget.competitionDelegate = null;
                }
                // Individual and 1vN pass the resolved type straight to creation. A non-battle
                // message still creates the view but is never delivered.
                boolean oldStateValid2 = widget.matchManager instanceof LiveMatchManager;
                widget.doCreatedNewArchMatchView(MatchCreatedSource.MATCH_CREATED_SOURCE_RECEIVE_INVITE, mr.resultType, force1);
                boolean needUpdate2 = !oldStateValid2 && widget.matchManager instanceof LiveMatchManager;
                if (!widget.newArchValid || needUpdate2 || force1) {
                    LinkMicBattleMessage message5 = message instanceof LinkMicBattleMessage ? (LinkMicBattleMessage) message : null;
                    if (message5 != null) {
                        LiveMatchManager liveMatchManager3 = widget.matchManager;
                        if (liveMatchManager3 != null) {
                            liveMatchManager3.onReceiveBattleMessage(message5);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case MATCH_TYPE_TAKE_THE_STAGE:
            case MATCH_TYPE_CATCH_BEANS:
                // Captures whether a competition manager existed before the view is created.
                boolean hasActiveMatch = widget.competitionDelegate != null;
                widget.doCreatedTakeTheStageView(force1);

                // Delivery happens when forced, or when no manager existed before and one exists
                // now. Example: no prior manager and one created gives delivery; a prior manager
                // without force returns here.
                if ((hasActiveMatch || widget.competitionDelegate == null) && !force1) {
                    return;
                }

                LiveMessage message6 = message;
                if (message6 instanceof CompetitionMessage) {
                    CompetitionMessage rawMessage = (CompetitionMessage) message6;
                    if (rawMessage == null) {
                        return;
                    }
                    CompetitionManager manager = widget.competitionDelegate;
                    if (manager != null) {
                        // Competition messages are converted to the manager's model before
                        // dispatch; battle messages for these types are dropped.
                        manager.dispatchMessage(CompetitionModelConvertor.convertRawMessage(rawMessage));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unhandled types create nothing and are only logged.
                LiveLogger.error("MultiMatchWidget", "LauncherDispatchCallback, error, result.resultType=" + mr.resultType);
                return;
        }
    }
}
