/*
 * Refreshes the timed-competition score bar and reports its display. run brackets
 * updateCompetitionBar with TraceLogger calls and rethrows only failures ExceptionFilter does not
 * suppress. updateCompetitionBar derives a competition id, builds left and right cards from
 * teamMembers entries 0 and 1 for the assem's score bar, stores and reports a
 * GroupLiveEventParams, then publishes each team's leading member to the assem's DataChannel. All
 * inputs are final fields, so a task always replays the snapshot it was built with.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamMemberInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.grouplive.assem.timedcompetition.TimedCompetitionAssem;
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class CompetitionBarUpdateTask implements Runnable {
    public final CompetitionInfo competitionInfo;
    public final TimedCompetitionAssem assem;

    public final long timestamp;
    public final List<CompetitionTeamMemberInfo> teamMembers;
    /**
     * Win counts for the left (entry 0, red) and right (entry 1, blue) member; shown on the bar as
     * is and reported capped at 99+.
     */
    public final long leftWinTimes;
    public final long rightWinTimes;
    public final long totalRounds;

    public final void updateCompetitionBar() {
        long competitionId;
        // competitionId falls back to 0 when the info has no bizCommon; the same id goes into both
        // cards, the report and the published list.
        CompetitionCommon bizCommon = this.competitionInfo.bizCommon;
        if (bizCommon != null) {
            competitionId = bizCommon.competitionId;
        } else {
            competitionId = 0L;
        }
        TimedCompetitionScoreBarManager competitionView = this.assem.competitionView;

        // With no score bar attached, the bar update is skipped but the reporting and DataChannel
        // publishing below still run.
        if (competitionView != null) {
            CompetitionUserBase member;
            String nickname;
            // Both cards come from teamMembers entries 0 and 1: a missing user gives id 0, an
            // empty nickname and a null avatar, and a null nickname also becomes an empty string;
            // totalRounds is narrowed to int.
            competitionView.updateCompetition(this.timestamp, new CompetitionTeamMemberCard(
                            (member = ListProtector.get(this.teamMembers, 0).user) != null ? member.userId : 0L,
                            (nickname = (member = ListProtector.get(this.teamMembers, 0).user) != null ? member.nickname : null) != null ? nickname : "",
                            (member = ListProtector.get(this.teamMembers, 0).user) != null ? member.avatar : null,
                            ListProtector.get(this.teamMembers, 0).score,
                            competitionId,
                            this.leftWinTimes),
                    new CompetitionTeamMemberCard(
                            (member = ListProtector.get(this.teamMembers, 1).user) != null ? member.userId : 0L,
                            (nickname = (member = ListProtector.get(this.teamMembers, 1).user) != null ? member.nickname : null) != null ? nickname : "",
                            (member = ListProtector.get(this.teamMembers, 1).user) != null ? member.avatar : null,
                            ListProtector.get(this.teamMembers, 1).score,
                            competitionId,
                            this.rightWinTimes),
                    competitionId,
                    this.competitionInfo.gameplayOption,
                    (int) this.totalRounds);
        }

        // 上报展示事件
        TimedCompetitionAssem assem = this.assem;
        EnterParams4 enterParams4 = EnterParams4.INSTANCE;
        String enterFrom = EnterParams4.getEnterFrom();
        String enterMethod = EnterParams4.getEnterMethod();

        DataChannel dataChannel = assem.dataChannel;
        Room room;
        String s;
        // Anchor id is the room owner's user id in decimal, so 12345 becomes "12345"; without a
        // DataChannel or a room in it the report uses "0".
        String anchorId = dataChannel != null && (room = (Room) dataChannel.get(RoomChannel.class)) != null
                && (s = Long.valueOf(room.getOwnerUserId()).toString()) != null
                ? s
                : "0";
        DataChannel dataChannel2 = assem.dataChannel;
        Room room2;
        String s2;
        // Room id follows the same rule: the room's id as a decimal string, or "0" when no room is
        // available.
        String roomId = dataChannel2 == null || (room2 = (Room) dataChannel2.get(RoomChannel.class)) == null || (s2 = Long.valueOf(room2.getId()).toString()) == null
                ? "0"
                : s2;
        String competitionIdStr = String.valueOf(competitionId);
        CompetitionUserBase user = ListProtector.get(this.teamMembers, 0).user;
        long redTeamMemberId = user != null ? user.userId : 0L;
        long j = this.leftWinTimes;
        // Win counts above 99 are capped for display: 100 or 250 become "99+", while 99 stays "99"
        // and 5 stays "5".
        String redTeamWinTimes = j > 99 ? "99+" : String.valueOf(j);
        user = ListProtector.get(this.teamMembers, 1).user;
        long blueTeamMemberId = user != null ? user.userId : 0L;
        long j2 = this.rightWinTimes;
        String blueTeamWinTimes = j2 > 99 ? "99+" : String.valueOf(j2);

        // The params are stored on the assem's countdownHandle field before reporting, so the
        // object stays there after this method returns.
        assem.countdownHandle = new GroupLiveEventParams(
                enterFrom,
                enterMethod,
                anchorId,
                roomId,
                competitionIdStr,
                redTeamMemberId,
                redTeamWinTimes,
                blueTeamMemberId,
                blueTeamWinTimes,
                32
        );
        GroupLiveEventParams countdownHandle = assem.countdownHandle;
        if (countdownHandle != null) {
            GroupShowWidgetReporter.reportShowWidget(countdownHandle);
        }

        // Collects one card per team from each team's first member; the list stays empty unless
        // teamInfos holds at least two teams.
        ArrayList arrayList = new ArrayList();
        if (this.competitionInfo.teamInfos.size() > 1) {
            for (CompetitionResultsTeamInfo competitionResultsTeamInfo : this.competitionInfo.teamInfos) {
                // Teams with no members, or whose first member has no user, are skipped rather
                // than given a placeholder card.
                if (competitionResultsTeamInfo.members.size() > 0) {
                    CompetitionUserBase memberUser = ListProtector.get(competitionResultsTeamInfo.members, 0).user;
                    if (memberUser != null) {
                        CompetitionInfo competitionInfo = this.competitionInfo;
                        // The combo map is keyed by the user id as a string; for user 42 the key
                        // is "42", and a missing entry gives a combo count of 0.
                        BattleComboInfo battleComboInfo = competitionInfo.comboInfoMap.get(String.valueOf(memberUser.userId));
                        long _comboCount = battleComboInfo != null ? battleComboInfo.comboCount : 0L;
                        // Unlike the bar cards above, the nickname has no empty-string fallback,
                        // and the last value is the combo count rather than win times.
                        arrayList.add(new CompetitionTeamMemberCard(
                                memberUser.userId,
                                memberUser.nickname,
                                memberUser.avatar,
                                ListProtector.get(competitionResultsTeamInfo.members, 0).score,
                                competitionId,
                                _comboCount));
                    }
                }
            }
        }

        // 同步到DC
        DataChannel statusChannel = this.assem.dataChannel;
        // The list is published even when empty, so whenever a DataChannel exists it receives a
        // status for this competition type.
        if (statusChannel != null) {
            statusChannel.put(GroupLiveStatus.class
                    , new GroupLiveStatusInfo(EventType2.TIMEDCOMPETITION, new GroupLiveStatusExtra(arrayList, 2)));
        }
    }

    /**
     * A suppressed throwable lets the task finish normally and still reach TraceLogger.end; any
     * other throwable propagates to the caller before the end call.
     */
    @Override public final void run() {
        TraceLogger.begin("TimedCompetitionAssem@a890.showTimedCompetitionBarOnViewCreate$2");
        try {
            updateCompetitionBar();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("TimedCompetitionAssem@a890.showTimedCompetitionBarOnViewCreate$2");
    }

    public CompetitionBarUpdateTask(CompetitionInfo competitionInfo, TimedCompetitionAssem timedCompetitionAssem, long j, List<CompetitionTeamMemberInfo> list, long j2, long j3, long j4) {
        this.competitionInfo = competitionInfo;
        this.assem = timedCompetitionAssem;
        this.timestamp = j;
        this.teamMembers = list;
        this.leftWinTimes = j2;
        this.rightWinTimes = j3;
        this.totalRounds = j4;
    }
}
