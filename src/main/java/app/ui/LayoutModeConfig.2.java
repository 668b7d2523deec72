/*
 * Static helpers that read the live match, multi-host and competition services to classify the
 * current match and pick layout values. Most checks compare the match state against MatchType
 * constants. computeLayoutMode and isMatchDropOff also count online hosts, and
 * hasActiveMatchRequest combines the playbook and competition status. No state is kept, so each
 * call reads the services again.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LayoutModeConfig {

    public static final int getMatchTypeValue() {
        return ServiceLocator7.getLiveMatchService().getMatchState().getType();
    }

    // For team matches, picks a layout code from how many online hosts are outside the current team and outside the other team.
    public static final int computeLayoutMode() {
        int teamDiff = 0;
        // This is the result for team matches whose host counts fit no case below, and also when
        // teams is null or no team id equals the round id.
        int layoutMode = 2;
        ILiveMatchService service = ServiceLocator7.getLiveMatchService();
        BattleRoomContract inviteInfo = service.getInviteInfo(false);

        // A missing invite counts as a non-team match, so inviteInfo is non-null after this check;
        // 1v1, individual and other types return 0.
        if ((inviteInfo != null ? inviteInfo.getMatchType() : null) != MatchType.MATCH_TYPE_2V2 && (inviteInfo != null ? inviteInfo.getMatchType() : null) != MatchType.MATCH_TYPE_1VN) {
            return 0;
        }
        List<LiveMatchTeam> teams = (List) inviteInfo.getTeamMembers().getValue();
        // Teams are compared against the current round id; if none matches, teamDiff stays 0 and
        // the result is 2.
        long teamId = inviteInfo.getCurrentRoundId();

        List<MatchUser> users = ServiceLocator7.getMultiHostService().getOnlineHostList(true);
        // Online host ids are collected into a set so that each team's member ids can be
        // subtracted from it.
        ArrayList hostIds = new ArrayList(CollectionUtils2.collectionSizeOrDefault(users, 10));
        for (MatchUser user : users) {
            hostIds.add(Long.valueOf(user.userId));
        }
        Set hostIdSet = ListUtils17.toSet(hostIds);

        if (teams != null) {
            int last = 1;

            // teamDiff comes from the matching team and last from the other teams, so with several
            // non-matching teams the last one iterated wins; last keeps its initial 1 when only
            // the matching team exists.
            for (LiveMatchTeam team : teams) {
                if (team.teamId == teamId) {
                    List<LiveMatchUser> memberUser = team.members;
                    Set memberIds = null;
                    if (memberUser != null) {
                        ArrayList memberIdList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(memberUser, 10));
                        for (LiveMatchUser memberItem : memberUser) {
                            memberIdList.add(Long.valueOf(memberItem.userId));
                        }

                        memberIds = ListUtils17.toSet(memberIdList);
                        // Null members, or a null set from toSet, become an empty set, so nothing
                        // is subtracted and every online host is counted.
                        if(memberIds == null) memberIds = EmptySet.INSTANCE;
                    } else {
                        memberIds = EmptySet.INSTANCE;
                    }

                    teamDiff = ListUtils17.subtract(hostIdSet, memberIds).size();
                } else {
                    List<LiveMatchUser> memberUser = team.members;
                    Set memberIds = null;
                    if (memberUser != null) {
                        ArrayList memberIdList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(memberUser, 10));
                        for (LiveMatchUser memberItem : memberUser) {
                            memberIdList.add(Long.valueOf(memberItem.userId));
                        }

                        memberIds = ListUtils17.toSet(memberIdList);
                        if(memberIds == null) memberIds = EmptySet.INSTANCE;
                    } else {
                        memberIds = EmptySet.INSTANCE;
                    }

                    last = ListUtils17.subtract(hostIdSet, memberIds).size();
                }
            }

            // teamDiff 1 with last 2 gives 3, and with last 3 gives 4. For example, with three
            // hosts, a current team of two and another team of one: 3 minus 2 is 1 and 3 minus 1
            // is 2, so the result is 3.
            label161: {
                if (teamDiff == 1) {
                    if (last == 2) {
                        layoutMode = 3;
                        return layoutMode;
                    }
                } else if (teamDiff != 1) {
                    break label161;
                }

                if (last == 3) {
                    layoutMode = 4;
                    return layoutMode;
                }
            }

            // This mirrors the case above: last 1 with teamDiff 2 gives 30, and with teamDiff 3
            // gives 40. Four hosts with a current team of one and another team of three give 3 and
            // 1, so 40. A 2v2 with two per team gives 2 and 2 and falls through to 2.
            label153: {
                if (last == 1) {
                    if (teamDiff == 2) {
                        layoutMode = 30;
                        return layoutMode;
                    }
                } else if (last != 1) {
                    break label153;
                }

                if (teamDiff == 3) {
                    layoutMode = 40;
                    return layoutMode;
                }
            }
        }

        return layoutMode;
    }

    public static final boolean is1v1() {
        ILiveMatchService service = ServiceLocator7.getLiveMatchService();
        return service.getMatchState() == MatchType.MATCH_TYPE_1V1;
    }

    public static final boolean isIndividualMatch() {
        ILiveMatchService service = ServiceLocator7.getLiveMatchService();
        return service.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL;
    }

    public static final boolean isMatchDropOff() {
        String matchType;
        matchType = MatchScoreTrackReporter.getSubMatchType();
        LiveRoomServiceApi multiHostService = ServiceLocator7.getMultiHostService();
        int currentHostSize = multiHostService.getOnlineHostList(true).size();
        int subMatchTypeSize;
        // The expected host count comes from the sub-match type name; for any name not listed,
        // such as take-stage or catch-bean ones, it is set to the current count, so the result is
        // false.
        switch (matchType) {
            case "1v1":
                subMatchTypeSize = 2;
                break;
            case "1v1v1":
                subMatchTypeSize = 3;
                break;
            case "1v1v1v1":
                subMatchTypeSize = 4;
                break;
            case "1v2":
                subMatchTypeSize = 3;
                break;
            case "1v3":
                subMatchTypeSize = 4;
                break;
            case "2v2":
                subMatchTypeSize = 4;
                break;
            default:
                subMatchTypeSize = currentHostSize;
        }

        Logger.i("MatchConstant", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("isMatchDropOff: subMatchType ").append(matchType)
                .append(", currentHostSize ").append(currentHostSize)
                .append(", subMatchTypeSize ").append(subMatchTypeSize)));
        // For example, "2v2" with three hosts online gives 3 != 4, so the result is true.
        return currentHostSize != subMatchTypeSize;
    }

    public static final boolean hasActiveMatchRequest() {
        // True while either the playbook or the competition status is not idle.
        return !ServiceLocator7.getLiveMatchService().getPlaybook(false).isIdle() ||
                !ServiceLocator7.getCompetitionService().getCompetitionStatus(false).isIdle();
    }

    public static final boolean isMultiHostMatch() {
        // Any state other than 1v1 and UNKNOWN counts, including individual, take-stage and
        // catch-bean.
        return ServiceLocator7.getLiveMatchService().getMatchState() != MatchType.MATCH_TYPE_1V1 && ServiceLocator7.getLiveMatchService().getMatchState() != MatchType.UNKNOWN;
    }

    public static final boolean isTeamMatch() {
        return ServiceLocator7.getLiveMatchService().getMatchState() == MatchType.MATCH_TYPE_2V2 || ServiceLocator7.getLiveMatchService().getMatchState() == MatchType.MATCH_TYPE_1VN;
    }

    public static final boolean isTwoHostsInProgress() {
        // Requires exactly two online hosts plus a non-idle playbook or competition status.
        return ServiceLocator7.getMultiHostService().getOnlineHostList(true).size() == 2 && hasActiveMatchRequest();
    }

    public static final boolean isMatch1v1Active() {
        // Performs the same check as is1v1.
        ILiveMatchService service = ServiceLocator7.getLiveMatchService();
        return service.getMatchState() == MatchType.MATCH_TYPE_1V1;
    }

    public static final int getBattleInfoSceneType(InviteSource source) {
        switch (source) {
            case AUDIENCE_BATTLE_INFO_ROOM_ENTER:
                return BattleInfoScene.BATTLE_INFO_SCENE_ENTER_ROOM.getType();
            case BATTLE_INFO_SCENE_FINISH:
                return BattleInfoScene.BATTLE_INFO_SCENE_FINISH.getType();
            case BATTLE_INFO_SCENE_TASK:
                return BattleInfoScene.BATTLE_INFO_SCENE_TASK.getType();
            // Any other source falls back to the finish scene type, the same as
            // BATTLE_INFO_SCENE_FINISH.
            default:
                return BattleInfoScene.BATTLE_INFO_SCENE_FINISH.getType();
        }
    }
}
