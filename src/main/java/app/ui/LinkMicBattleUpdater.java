/*
 * Reports a battle-invite event for an invitee. The report is built from the coordinator's pending
 * battle message, the current team size and the match type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;

import java.util.List;
import java.util.Map;

public final class LinkMicBattleUpdater {
    /**
     * Only builds and sends a report; no coordinator or service state is changed here. Each
     * message field is read null-safely, so a null pendingMessage still reports, with null or zero
     * values.
     */
    public static final void updateBattleState(TeamMatchInviteeCoordinator teamMatchInviteeCoordinator, MatchType matchType) {
        LinkMicBattleMessage linkMicBattleMessage = teamMatchInviteeCoordinator.pendingMessage;
        BattleSetting battleSetting;
        // Null when the message or its battle setting is absent, and isInviteType then receives
        // that null.
        boolean isInviteType = InviteTypeChecker.isInviteType((linkMicBattleMessage == null || (battleSetting = linkMicBattleMessage.battleSetting) == null) ? null : battleSetting.inviteType);
        int size = LinkMicServices.getMultiHostService().getTeamMembers(true).size();
        BattleReporter battleReporter = BattleReporter.INSTANCE;
        LinkMicBattleMessage linkMicBattleMessage2 = teamMatchInviteeCoordinator.pendingMessage;
        Long actionByUserId = linkMicBattleMessage2 != null ? Long.valueOf(linkMicBattleMessage2.actionByUserId) : null;
        LinkMicBattleMessage linkMicBattleMessage3 = teamMatchInviteeCoordinator.pendingMessage;
        List<TeamUsersInfo> teamUsers = linkMicBattleMessage3 != null ? linkMicBattleMessage3.teamUsers : null;
        LinkMicBattleMessage linkMicBattleMessage4 = teamMatchInviteeCoordinator.pendingMessage;
        // A missing message reports battle id 0.
        long battleId = linkMicBattleMessage4 != null ? linkMicBattleMessage4.battleId : 0L;
        LinkMicBattleMessage linkMicBattleMessage5 = teamMatchInviteeCoordinator.pendingMessage;
        Map<Long, GiftGalleryBadgeInfo> leagueInfoMap = linkMicBattleMessage5 != null ? linkMicBattleMessage5.leagueInfoMap : null;
        // The label combines the match type with the member count from getTeamMembers(true).
        String buildMatchTypeLabel = MatchTypeNames.buildMatchTypeLabel(matchType, size);
        LinkMicBattleMessage linkMicBattleMessage6 = teamMatchInviteeCoordinator.pendingMessage;
        Integer inviteType = null;
        BattleSetting battleSetting2;
        if (!(linkMicBattleMessage6 == null || (battleSetting2 = linkMicBattleMessage6.battleSetting) == null)) {
            inviteType = battleSetting2.inviteType;
        }
        // Sends the collected values with the second argument fixed to true, the invite type
        // passed both as checked flag and raw value, and fixed trailing arguments.
        BattleReporter.reportBattleInvite(actionByUserId, true, teamUsers, battleId, leagueInfoMap, isInviteType, buildMatchTypeLabel, inviteType, null, 576);
    }
}
