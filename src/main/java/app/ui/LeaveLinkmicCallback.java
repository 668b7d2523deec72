/*
 * Handles the response to a leave-linkmic request. When the response carries team results and the
 * match has not already reset to MATCH_END or NONE, a settings status of 2 or 4 ends the battle.
 * In that case it flags the leave, updates the coordinator count from the own team's result,
 * reports the outcome, forwards the results to the fallback reporter and hands them to
 * BattleResultDealer. Empty results, a reset match or any other status only log.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.battle.BattleLeaveLinkmicResponse;

public final class LeaveLinkmicCallback extends BaseLambda implements Function1 {
    /**
     * Captured at construction; requesterId decides between the positive and negative outcomes,
     * and dealType is passed through to BattleResultDealer.
     */
    public final long battleId;
    public final long requesterId;
    public final int dealType;
    public final MultiMatchingState state;

    public LeaveLinkmicCallback(MultiMatchingState te, long j, long j2, int i) {
        super(1);
        this.state = te;
        this.battleId = j;
        this.requesterId = j2;
        this.dealType = i;
    }

    @Override
    public final Object invoke(Object o) {
        Map<Long, BattleTeamResult> teamResultsMap;
        DataChannel dataChannel = null;
        StringBuilder sb;
        BattleLeaveLinkmicResponse.ResponseData responseData2 = (BattleLeaveLinkmicResponse.ResponseData) o;
        MatchController matchController = this.state.controller;
        if (matchController != null) {
            matchController.getMatchState();
        }
        // A null response yields a null map, which takes the final else branch below.
        if (responseData2 != null) {
            teamResultsMap = responseData2.teamBattleResult;
        } else {
            teamResultsMap = null;
        }
        Logger26.error("MultiMatchStateMatching", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("leaveLinkmic, battleResult = ").append(teamResultsMap)));
        // This only logs and processing continues. With a null controller, each state read below
        // is null, which passes both reset checks.
        if (this.state.controller == null) {
            Logger26.error("MultiMatchStateMatching", "dealResult, match engine already destroyed");
        }
        if (teamResultsMap != null && !teamResultsMap.isEmpty()) {
            MatchController matchController2 = this.state.controller;
            if ((matchController2 != null ? matchController2.getMatchState() : null) != BattleState.MATCH_END) {
                MatchController matchController3 = this.state.controller;
                if ((matchController3 != null ? matchController3.getMatchState() : null) != BattleState.NONE) {
                    // responseData2 is non-null here, because teamResultsMap is only non-null when
                    // it came from the response.
                    BattleSetting battleSettings = responseData2.battleSettings;
                    if (battleSettings != null) {
                        int i = battleSettings.status;
                        if (i == 2 || i == 4) {
                            Logger26.warn("MultiMatchStateMatching", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("leave linkmic , status = ").append(i)));
                            LiveMatchModel liveMatchModel = this.state.matchModel;
                            if (liveMatchModel != null) {
                                // Skipped without a model, and the lookup below then uses a null
                                // key.
                                liveMatchModel.leaveRequested = true;
                            }
                            BattleTeamResult battleTeamResult = responseData2.teamBattleResult.get(liveMatchModel != null ? Long.valueOf(liveMatchModel.getAnchorUserId()) : null);
                            // Passes the own team's result code, or null when that team has no
                            // entry in the results.
                            this.state.updateCoordinatorCount(battleTeamResult != null ? Integer.valueOf(battleTeamResult.result) : null);
                            MultiMatchingState te2 = this.state;
                            long j = this.battleId;
                            Boolean bool = MatchStateManager.isMatchLinkEnabled(j);
                            MatchController matchController4 = this.state.controller;
                            Room room;
                            User owner;
                            BattleOverResult battleOverResult;
                            // Positive only when the requester owns the controller's room; a
                            // missing controller, room or owner gives NEGATIVE_OVER.
                            if (matchController4 != null && (room = matchController4.getRoomInfo()) != null
                                    && (owner = room.getOwner()) != null && this.requesterId == owner.getId()) {
                                battleOverResult = BattleOverResult.POSITIVE_OVER;
                            } else {
                                battleOverResult = BattleOverResult.NEGATIVE_OVER;
                            }
                            te2.onBattleOver(bool, battleOverResult);
                            MatchController matchController5 = this.state.controller;
                            if (matchController5 != null) {
                                dataChannel = matchController5.getDataChannel();
                            }
                            MultiMatchingState te3 = this.state;
                            // dataChannel stays null when there is no controller.
                            ArmiesFallbackReporter.reportMap(dataChannel, teamResultsMap, te3.messageInfo, ReportType.HTTP_MULTI_FINISH, true, te3.fragmentManagerId);
                            // Example: with dealType 1 and status 4, the dealer receives the full
                            // result map, the requester id and the battle id, along with the same
                            // settings status that selected this branch.
                            BattleResultDealer.deal(this.state, this.dealType, teamResultsMap, this.requesterId, i, this.battleId);
                        } else {
                            // Any other status, such as 3, leaves the state unchanged and only
                            // logs.
                            Logger26.warn("MultiMatchStateMatching", "NO NEED Change current status");
                        }
                    } else {
                        Logger26.warn("MultiMatchStateMatching", "NO NEED Change current status");
                    }
                    // Logged for every case that was not reset, whether or not the status ended
                    // the battle.
                    Logger26.info("MultiMatchStateMatching", "leaveLinkmic, success, callback");
                } else {
                    sb = StringBuilderUtils.newBuilder().append("Already reset to ");
                    MatchController controller = this.state.controller;
                    Logger26.warn("MultiMatchStateMatching", StringBuilderUtils.build(sb.append(controller != null ? controller.getMatchState() : null)));
                }
            } else {
                sb = StringBuilderUtils.newBuilder().append("Already reset to ");
                MatchController controller = this.state.controller;
                Logger26.warn("MultiMatchStateMatching", StringBuilderUtils.build(sb.append(controller != null ? controller.getMatchState() : null)));
            }
        } else {
            Logger26.warn("MultiMatchStateMatching", "4-3, normally , go on Match");
        }
        return Unit.INSTANCE;
    }
}
