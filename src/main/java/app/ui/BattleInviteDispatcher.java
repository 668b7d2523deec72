/*
 * Reports a battle invite through BattleReporter, taking the invite details from the coordinator's
 * pending LinkMicBattleMessage. Each value is read behind its own null check. With no pending
 * message the report still goes out, with a null user id, no team users, no league map, battle id
 * 0, and a team flag computed from a null invite type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;

import java.util.List;
import java.util.Map;

public final class BattleInviteDispatcher {

    public static final void dispatchBattleInvite(
        IndividualMatchInviteeCoordinator coordinator,
        boolean withStranger
    ) {
        Integer inviteType;
        BattleSetting battleSetting2;
        LinkMicBattleMessage pendingMessage = coordinator.pendingMessage;
        // The invite type stays null when either the message or its battle setting is null, and
        // InviteTypeChecker receives that null as is.
        if (pendingMessage == null || (battleSetting2 = pendingMessage.battleSetting) == null) {
            inviteType = null;
        } else {
            inviteType = battleSetting2.inviteType;
        }
        boolean isTeamInvite = InviteTypeChecker.isTeamInvite(inviteType);
        BattleReporter reporter = BattleReporter.INSTANCE;
        LinkMicBattleMessage battleMessage = coordinator.pendingMessage;
        Long actionByUserId = null;
        if (battleMessage != null) {
            actionByUserId = Long.valueOf(battleMessage.actionByUserId);
        }
        LinkMicBattleMessage battleMessage2 = coordinator.pendingMessage;
        List<TeamUsersInfo> teamUsers = null;
        // These are the defaults when there is no pending message: no team list, battle id 0 and
        // no league map.
        long battleId = 0L;
        Map<Long, GiftGalleryBadgeInfo> leagueInfo = null;
        if (battleMessage2 != null) {
            teamUsers = battleMessage2.teamUsers;
            battleId = battleMessage2.battleId;
            leagueInfo = battleMessage2.leagueInfoMap;
        }
        // The second argument is always true and the last two are always null, so only
        // withStranger and the values taken from the message change from call to call.
        BattleReporter.INSTANCE.reportBattleInvite(
            withStranger,
            true,
            actionByUserId,
            teamUsers,
            battleId,
            leagueInfo,
            isTeamInvite,
            null,
            null
        );
    }
}
