/*
 * Pulls the users with one invitation role out of a join-group direct IM model, with two
 * near-identical methods that match role value 2 or role value 1. Each method first walks the
 * battle gameplay team members and keeps the user entries whose invitationRole equals the wanted
 * value. Only when that finds nothing does it walk the random match paired groups, building a new
 * team-user record for each matching entry with user id, room id and role copied over. Any null
 * link in either nested path is replaced by EmptyListHolder.INSTANCE, and the result is always a
 * fresh ArrayList, possibly empty.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.RandomMatchContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.im.CohostContent;
import webcast.im.JoinGroupDirectBizContent;

/** Collects the users with a given invitation role from a join-group IM message. */
public final class InviteUserUtils {

    /**
     * Matches role value 2; the result may mix the message's own UserInfo objects with newly built
     * ones, but never both sources at once.
     */
    public static final List<BattleGamePlayContent.TeamUser.UserInfo> getInviteUsersRole2(JoinGroupDirectIMModel message) {
        List<BattleGamePlayContent.TeamUser.UserInfo> inviteUsers = new ArrayList<>();
        BusinessContent businessContent = message.getBusinessContent();
        CohostContent cohostContent;
        JoinGroupDirectBizContent joinGroupDirectBizContent;
        GamePlayContent gameplayContent;
        BattleGamePlayContent battleGameplayContent;
        List teams;
        // Each assignment in this chain runs only while every earlier link was non-null, so teams
        // takes teamMember only when the whole path exists.
        if (businessContent == null || (cohostContent = businessContent.cohostContent) == null
                || (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) == null
                || (gameplayContent = joinGroupDirectBizContent.gameplayContent) == null
                || (battleGameplayContent = gameplayContent.battleGameplayContent) == null
                || (teams = battleGameplayContent.teamMember) == null) {
            // Substituting the shared list keeps the loop below free of a null check.
            teams = EmptyListHolder.INSTANCE;
        }
        Iterator teamIterator = teams.iterator();

        while (teamIterator.hasNext()) {
            BattleGamePlayContent.TeamUser team = (BattleGamePlayContent.TeamUser) teamIterator.next();
            // Each team must carry a non-null userInfoList, since the for-each dereferences it
            // directly.
            for (BattleGamePlayContent.TeamUser.UserInfo userInfo : team.userInfoList) {
                // Battle matches are added as the very objects held by the message, not copies.
                if (userInfo.invitationRole == 2) {
                    inviteUsers.add(userInfo);
                }
            }
        }

        // A single battle-team match suppresses the fallback; for example, one role-2 team user
        // means the random match groups are never read.
        if (!inviteUsers.isEmpty()) {
            return inviteUsers;
        }
        // Fall back to the random match groups
        businessContent = message.getBusinessContent();
        RandomMatchContent randomMatchContent;
        List pairedGroupList;
        if (businessContent == null || (cohostContent = businessContent.cohostContent) == null
                || (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) == null
                || (randomMatchContent = joinGroupDirectBizContent.randomMatchContent) == null
                || (pairedGroupList = randomMatchContent.pairedGroupList) == null) {
            pairedGroupList = EmptyListHolder.INSTANCE;
        }
        Iterator groupIterator = pairedGroupList.iterator();

        while (groupIterator.hasNext()) {
            // Each paired group's userInfo list is dereferenced directly and must be non-null.
            for (RandomMatchContent.UserGroup.UserInfo groupUserInfo : ((RandomMatchContent.UserGroup) groupIterator.next()).userInfo) {
                if (groupUserInfo.invitationRoleType == 2) {
                    // Random match entries use a different type, so a new team-user record is
                    // built holding only user id, room id and role, with its other fields left at
                    // their defaults.
                    BattleGamePlayContent.TeamUser.UserInfo inviteUser = new BattleGamePlayContent.TeamUser.UserInfo();
                    inviteUser.userId = groupUserInfo.userId;
                    inviteUser.roomId = groupUserInfo.roomId;
                    inviteUser.invitationRole = groupUserInfo.invitationRoleType;
                    inviteUsers.add(inviteUser);
                }
            }
        }

        // Empty when neither the battle teams nor the random match groups hold a role-2 entry.
        return inviteUsers;
    }

    /**
     * Same walk as getInviteUsersRole2, matching role value 1 in both the battle teams and the
     * random match groups.
     */
    public static final List<BattleGamePlayContent.TeamUser.UserInfo> getInviteUsersRole1(JoinGroupDirectIMModel message) {
        List<BattleGamePlayContent.TeamUser.UserInfo> inviteUsers = new ArrayList<>();
        BusinessContent businessContent = message.getBusinessContent();
        CohostContent cohostContent;
        JoinGroupDirectBizContent joinGroupDirectBizContent;
        GamePlayContent gameplayContent;
        BattleGamePlayContent battleGameplayContent;
        List teams;
        if (businessContent == null || (cohostContent = businessContent.cohostContent) == null
                || (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) == null
                || (gameplayContent = joinGroupDirectBizContent.gameplayContent) == null
                || (battleGameplayContent = gameplayContent.battleGameplayContent) == null
                || (teams = battleGameplayContent.teamMember) == null) {
            teams = EmptyListHolder.INSTANCE;
        }
        Iterator teamIterator = teams.iterator();

        while (teamIterator.hasNext()) {
            BattleGamePlayContent.TeamUser team = (BattleGamePlayContent.TeamUser) teamIterator.next();
            for (BattleGamePlayContent.TeamUser.UserInfo userInfo : team.userInfoList) {
                // Role-1 battle entries are kept as the message's own objects.
                if (userInfo.invitationRole == 1) {
                    inviteUsers.add(userInfo);
                }
            }
        }

        // As in the role-2 lookup, one battle-team match here means the random match groups are
        // skipped.
        if (!inviteUsers.isEmpty()) {
            return inviteUsers;
        }
        // Fall back to the random match groups
        businessContent = message.getBusinessContent();
        RandomMatchContent randomMatchContent;
        List pairedGroupList;
        if (businessContent == null || (cohostContent = businessContent.cohostContent) == null
                || (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) == null
                || (randomMatchContent = joinGroupDirectBizContent.randomMatchContent) == null
                || (pairedGroupList = randomMatchContent.pairedGroupList) == null) {
            pairedGroupList = EmptyListHolder.INSTANCE;
        }
        Iterator groupIterator = pairedGroupList.iterator();

        while (groupIterator.hasNext()) {
            for (RandomMatchContent.UserGroup.UserInfo groupUserInfo : ((RandomMatchContent.UserGroup) groupIterator.next()).userInfo) {
                // Only random match entries whose invitationRoleType is 1 are converted.
                if (groupUserInfo.invitationRoleType == 1) {
                    BattleGamePlayContent.TeamUser.UserInfo inviteUser = new BattleGamePlayContent.TeamUser.UserInfo();
                    inviteUser.userId = groupUserInfo.userId;
                    inviteUser.roomId = groupUserInfo.roomId;
                    inviteUser.invitationRole = groupUserInfo.invitationRoleType;
                    inviteUsers.add(inviteUser);
                }
            }
        }

        // An empty list when no role-1 entry exists in either source.
        return inviteUsers;
    }
}
