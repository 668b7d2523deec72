/*
 * Maps battle progress to the objects that represent it. createState builds the state object for a
 * status, choosing anchor or audience variants for NONE, MATCH_START and SETTLE_START.
 * createCoordinator builds the controller for a status and match type. Preparing and inviting
 * coordinators switch to combined variants when the inviter-panel Lynx setting is on, the
 * multi-host service lists at least two users, and the match service is not canceled. Invitee
 * coordinators sit in static fields on their classes and are reused for the same widget. The
 * isAnchor field drives createState, while createCoordinator uses its own isAnchor parameter
 * instead.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.List;

public final class LiveMatchStateFactory implements MatchCoordinatorFactory {

    public final boolean isAnchor;
    /**
     * Passed to every state that createState builds.
     */
    public final EventReporter reporter;
    /**
     * Every coordinator built here is bound to this widget, including the cached invitees.
     */
    public final MatchBaseWidget widget;

    @Override
    public final MatchState createState(BattleStateHolder battleStateHolder,
                                        BattleState status,
                                        LinkMicBattleMessage battleMessage,
                                        BattleInfoResponse battleInfoResponse) {
        LiveLogger.info("devuser", "resolve status = " + status + ", isAnchor = " + isAnchor);
        // RECEIVED and ACCEPTED share the invitee state. PREPARING, INVITED, PUNISH_START, DRAW
        // and MATCH_END ignore isAnchor.
        switch (status) {
            case NONE:
                if (isAnchor) {
                    return new MatchHost(status, battleStateHolder, reporter, battleMessage);
                } else {
                    return new MultiMatchNoneAudienceState(status, battleStateHolder, reporter, battleMessage);
                }
            case PREPARING:
                return new MatchFlowController(status, battleStateHolder, reporter, battleMessage);
            case INVITED:
                return new MatchStateInviter(status, battleStateHolder, reporter, battleMessage);
            case RECEIVED:
            case ACCEPTED:
                return new MatchStateInvitee(status, battleStateHolder, reporter, battleMessage);
            case MATCH_START:
                if (isAnchor) {
                    // Only the battling and settlement states receive the battle info response;
                    // the others take just the message.
                    return new MultiMatchStateBattling(status, battleStateHolder, reporter, battleMessage, battleInfoResponse);
                } else {
                    return new BattleMatchWidget(status, battleStateHolder, reporter, battleMessage, battleInfoResponse);
                }
            case SETTLE_START:
                if (isAnchor) {
                    return new SettlementState(status, battleStateHolder, reporter, battleMessage, battleInfoResponse);
                } else {
                    return new AudienceBattleSettlement(status, battleStateHolder, reporter, battleMessage, battleInfoResponse);
                }
            case PUNISH_START:
                return new MultiMatchPunishState(status, battleStateHolder, reporter, battleMessage);
            case DRAW:
                return new AnchorDelayState(status, battleStateHolder, reporter, battleMessage);
            case MATCH_END:
                return new MatchFinishState(status, battleStateHolder, reporter, battleMessage);
            default:
                // An unlisted status throws, so a new BattleState value needs a branch here.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final MatchCoordinator createCoordinator(boolean isAnchor, MatchType type, BattleState status) {

        LiveLogger.info("LiveMatchStateRegistry", "createCoordinator,status = " + status + ",type = " + type);
        LiveMatchService liveMatchService = LiveServices.getLiveMatchHelper().getLiveMatchService();
        // Fallback holds only when a match service exists and reports itself canceled; a missing
        // service counts as not in fallback.
        boolean isInFallback = liveMatchService != null && liveMatchService.isCanceled();

        // Fetched for every status, though only PREPARING and INVITED read its size.
        List<BattleRivalUser> anchorInfoList = LiveServices.getMultiHostService().getUserList(true);
        switch (status) {
            case NONE:
                if (isAnchor) {
                    return new NoneMatchCoordinator(widget);
                } else {
                    // An audience gets the shared default listener for NONE.
                    return DefaultMatchListener.INSTANCE;
                }
            case PREPARING:
                // Example: setting on, three users and a service that is not canceled give the
                // combined coordinator. With one user, the per-type switch below is used.
                if (LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isEnabled() && anchorInfoList.size() >= 2 && !isInFallback) {
                    LiveLogger.info("LiveMatchStateRegistry", "createCoordinator, isInFallback = " + isInFallback);
                    return new CombinedMatchPreparingCoordinator(widget, type);
                } else {
                    // 1v1 and individual share the two-party invite coordinator; every other type,
                    // including 2v2 and 1vN, uses the team one.
                    switch (type) {
                        case MATCH_TYPE_1V1:
                            return new TwoMatchInviteCoordinator(widget);
                        case MATCH_TYPE_2V2:
                        case MATCH_TYPE_1VN:
                            return new TeamMatchInviteCoordinator(widget);
                        case MATCH_TYPE_INDIVIDUAL:
                            return new TwoMatchInviteCoordinator(widget);
                        default:
                            return new TeamMatchInviteCoordinator(widget);
                    }
                }
            case INVITED:
                if (LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isEnabled() && anchorInfoList.size() >= 2 && !isInFallback) {
                    LiveLogger.info("LiveMatchStateRegistry", "createCoordinator, isInFallback = " + isInFallback);
                    return new CombinedMatchInviterCoordinator(widget, type);
                } else {
                    // Unlike the preparing step, individual has its own inviter coordinator here.
                    switch (type) {
                        case MATCH_TYPE_1V1:
                            return new TwoMatchInviterCoordinator(widget);
                        case MATCH_TYPE_2V2:
                        case MATCH_TYPE_1VN:
                            return new TeamMatchInviter(widget);
                        case MATCH_TYPE_INDIVIDUAL:
                            return new IndividualMatchInviter(widget);
                        default:
                            return new TeamMatchInviter(widget);
                    }
                }
            case RECEIVED:
            case ACCEPTED:
                // Invitee coordinators are cached per widget and reused while the widget stays the same
                switch (type) {
                    case MATCH_TYPE_1V1: {
                        MatchBaseWidget registryWidget = widget;
                        TwoMatchInviteeCoordinator existingTwoMatchInvitee = TwoMatchInviteeCoordinator.instance;
                        // Reuse is decided by widget identity. A different widget replaces the
                        // static instance, so each class keeps only the coordinator for the latest
                        // widget.
                        boolean reuseExistingTwoMatchInvitee =
                                existingTwoMatchInvitee != null && existingTwoMatchInvitee.widget == registryWidget;
                        if (reuseExistingTwoMatchInvitee) {
                            return existingTwoMatchInvitee;
                        }
                        TwoMatchInviteeCoordinator.instance = new TwoMatchInviteeCoordinator(registryWidget);
                        return TwoMatchInviteeCoordinator.instance;
                    }
                    case MATCH_TYPE_1VN:
                    case MATCH_TYPE_2V2: {
                        MatchBaseWidget registryWidget = widget;
                        TeamMatchInviteeCoordinator existingTeamInvitee = TeamMatchInviteeCoordinator.sInstance;
                        boolean reuseExistingTeamInvitee =
                                existingTeamInvitee != null && existingTeamInvitee.widget == registryWidget;
                        if (reuseExistingTeamInvitee) {
                            return existingTeamInvitee;
                        }
                        TeamMatchInviteeCoordinator.sInstance = new TeamMatchInviteeCoordinator(registryWidget);
                        return TeamMatchInviteeCoordinator.sInstance;
                    }
                    case MATCH_TYPE_INDIVIDUAL: {
                        MatchBaseWidget registryWidget = widget;
                        IndividualMatchInviteeCoordinator existingIndividualInvitee = IndividualMatchInviteeCoordinator.instance;
                        boolean reuseExistingIndividualInvitee =
                                existingIndividualInvitee != null && existingIndividualInvitee.widget == registryWidget;
                        if (reuseExistingIndividualInvitee) {
                            return existingIndividualInvitee;
                        }
                        IndividualMatchInviteeCoordinator.instance = new IndividualMatchInviteeCoordinator(registryWidget);
                        return IndividualMatchInviteeCoordinator.instance;
                    }
                    // Unlisted types share the team invitee cache with 2v2 and 1vN.
                    default: {
                        MatchBaseWidget registryWidget = widget;
                        TeamMatchInviteeCoordinator existingDefaultInvitee = TeamMatchInviteeCoordinator.sInstance;
                        boolean reuseExistingDefaultInvitee =
                                existingDefaultInvitee != null && existingDefaultInvitee.widget == registryWidget;
                        if (reuseExistingDefaultInvitee) {
                            return existingDefaultInvitee;
                        }
                        TeamMatchInviteeCoordinator.sInstance = new TeamMatchInviteeCoordinator(registryWidget);
                        return TeamMatchInviteeCoordinator.sInstance;
                    }
                }
            case MATCH_START:
                // Match start, settlement and punishment use the same mapping: 1v1 gets the
                // two-party coordinator and the others get the general widget one, with a new
                // instance on each call.
                switch (type) {
                    case MATCH_TYPE_1V1:
                        return new TwoMatchCoordinator(widget);
                    default:
                        return new MatchWidgetBase(widget);
                }
            case SETTLE_START:
                switch (type) {
                    case MATCH_TYPE_1V1:
                        return new TwoMatchCoordinator(widget);
                    default:
                        return new MatchWidgetBase(widget);
                }
            case PUNISH_START:
                switch (type) {
                    case MATCH_TYPE_1V1:
                        return new TwoMatchCoordinator(widget);
                    default:
                        return new MatchWidgetBase(widget);
                }
            case DRAW:
                // DRAW and MATCH_END ignore the match type.
                return new MatchWidgetHolder(widget);
            case MATCH_END:
                return new MatchWidgetPresenterImpl(widget);
            default:
                // Statuses without a branch fall back to the default listener instead of throwing,
                // unlike createState.
                return DefaultMatchListener.INSTANCE;
        }

    }

    @Override
    public final void init() {
    }

    public LiveMatchStateFactory(boolean isAnchor, DefaultEventReporter reporter, MatchBaseWidget widget) {
        this.isAnchor = isAnchor;
        this.reporter = reporter;
        this.widget = widget;
    }
}
