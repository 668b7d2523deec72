/*
 * Builds the list rows for one page of co-host sessions. Each session may add a day header, then
 * one or more host groups. A group is a summary row, one anchor row per host and, when it has
 * records, a section holding those records. A session whose hosts took part in both match and
 * take-the-stage records is split: first a group for the match hosts and one for the stage hosts,
 * in the order set by their first record's start time, then a group with no records for any other
 * hosts. The day, header and group counters stay in fields across pages until release.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.CohostSession;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.CohostSession.Host;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.MatchRecord;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.MatchRecord.Team;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.ResponseData;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.TakeTheStageRecord;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.TakeTheStageRecord.TakeTheStageUser;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse.UserInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public final class CohostSessionProcessor extends CohostResponseProcessor {
   /**
    * Start time in ms of the session that last got a day header. -1 means no header yet.
    */
   public long lastSessionStartMs = -1;
   /**
    * False until the first day header is added. That header alone is flagged as first.
    */
   public boolean headerAdded;
   /**
    * Incremented once per host group rather than per session, so the first group gets 0.
    */
   public int sessionIndex = -1;

   public CohostSessionProcessor(final ProcessorListener listener, final InviteListener inviteListener) {
      super(listener, inviteListener);
   }

   /**
    * Does nothing, so the three fields above carry over between pages. A session on the same day
    * as the last page's final header gets no new header.
    */
   @Override
   public final void resetState() {}

   @Override
   public final void processSessions(ResponseData data) {
      if (data == null || data.cohostSessions == null) return;

      for (final CohostSession session : data.cohostSessions) {
         // The server gives seconds. For example, 1700000000 becomes 1700000000000 ms for the day
         // checks and the date string.
         final long startMs = session.startTimestampSec * 1000L;

         // Time header
         if (lastSessionStartMs <= 0 || !ClockUtil.isSameDay(startMs, lastSessionStartMs)) {
            // Reached for the first session (field still -1) or when the day differs from that of
            // the last header.
            lastSessionStartMs = startMs;
            items.add(new TimeHeaderItem(startMs, !headerAdded));
            headerAdded = true;
         }

         // Collect host uids from match records
         final Set<Long> matchHostUids = new LinkedHashSet<>();
         final List<MatchRecord> matchRecords = session.matchRecords;
         final List<MatchRecord> matchedRecords = new ArrayList<>();
         for (final MatchRecord mr : matchRecords) {
            if (mr == null) continue;
            // Only these four match types count. Records of any other type add no hosts and no
            // rows.
            if (mr.matchType == MatchType.MATCH_TYPE_1V1.getType()
                || mr.matchType == MatchType.MATCH_TYPE_2V2.getType()
                || mr.matchType == MatchType.MATCH_TYPE_INDIVIDUAL.getType()
                || mr.matchType == MatchType.MATCH_TYPE_1VN.getType()) {
               matchedRecords.add(mr);
            }
         }
         for (final MatchRecord record : matchedRecords) {
            if (record.myTeam != null && record.myTeam.users != null) {
               for (final Team.User user : record.myTeam.users) {
                  matchHostUids.add(user.userId);
               }
            }
            // myTeam is null-checked, but the opposing team lists are read as they are.
            for (final Team team : record.opposingTeams) {
               for (final Team.User user : team.users) {
                  matchHostUids.add(user.userId);
               }
            }
         }

         // Collect host uids from stage records
         final Set<Long> stageHostUids = new LinkedHashSet<>();
         for (final TakeTheStageRecord tts : session.takeTheStageRecords) {
            for (final TakeTheStageUser user : tts.otherTakeTheStageInfos) {
               stageHostUids.add(user.userId);
            }
         }

         // Formatted with milliseconds in the device's default time zone. The same string goes on
         // every anchor and record row of this session.
         final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
         dateFormat.setTimeZone(TimeZone.getDefault());
         final String dateStr = dateFormat.format(new Date(startMs));

         // Both sets are non-empty, so the session is split. If either set is empty, the branches
         // below put all hosts in one group.
         if (matchHostUids.size() > 0 && stageHostUids.size() > 0) {
            final long matchStartTs = ListUtils.getOrNull(0, matchedRecords) != null
                                        ? ListUtils.getOrNull(0, matchedRecords).startTimestampSec : 0;
            final long stageStartTs = ListUtils.getOrNull(0, session.takeTheStageRecords) != null
                                        ? ListUtils.getOrNull(0, session.takeTheStageRecords).startTimestampSec : 0;

            // The group whose first record starts later or at the same time goes first. For
            // example, a match at 1700 and a stage at 1600 put the match group first; on a tie,
            // the match group also goes first.
            if (matchStartTs >= stageStartTs) {
               // Match first, then stage
               addSessionItems(startMs, dateStr, data,
                  filterHosts(session.hosts, matchHostUids),
                  matchedRecords, null);
               addSessionItems(startMs, dateStr, data,
                  filterHosts(session.hosts, stageHostUids),
                  null, session.takeTheStageRecords);
            } else {
               // Stage first, then match
               addSessionItems(startMs, dateStr, data,
                  filterHosts(session.hosts, stageHostUids),
                  null, session.takeTheStageRecords);
               addSessionItems(startMs, dateStr, data,
                  filterHosts(session.hosts, matchHostUids),
                  matchedRecords, null);
            }

            // Fill in any hosts not covered by match or stage
            final Set<Long> allUids = new LinkedHashSet<>();
            allUids.addAll(matchHostUids);
            allUids.addAll(stageHostUids);
            // Hosts in neither set are added as one more group, which has no record section.
            final List<Host> remainingHosts = new ArrayList<>();
            // A host in both sets appears in both groups. Only hosts in neither set go into this
            // group.
            for (final Host host : session.hosts) {
               if (!allUids.contains(host.userId)) {
                  remainingHosts.add(host);
               }
            }
            if (!remainingHosts.isEmpty()) {
               addSessionItems(startMs, dateStr, data, remainingHosts, null, null);
            }
         } else if (matchedRecords.isEmpty()) {
            addSessionItems(startMs, dateStr, data, session.hosts,
                            null, session.takeTheStageRecords);
         } else {
            addSessionItems(startMs, dateStr, data, session.hosts,
                            matchedRecords, null);
         }
      }
   }

   // Hosts whose user id is in the given set, in their original order
   private static List<Host> filterHosts(final List<Host> hosts, final Set<Long> userIds) {
      // An empty host list or id set gives an empty list, and such a group then has only its
      // summary row.
      final List<Host> result = new ArrayList<>();
      for (final Host host : hosts) {
         if (userIds.contains(host.userId)) {
            result.add(host);
         }
      }
      return result;
   }

   public final void addSessionItems(final long sessionStartMs,
                                     final String dateStr,
                                     final ResponseData data,
                                     final List<Host> hosts,
                                     final List<MatchRecord> matchRecords,
                                     final List<TakeTheStageRecord> takeTheStageRecords) {
      // Summary
      items.add(new MatchSummaryItem(
         matchRecords != null ? matchRecords.size() : 0,
         takeTheStageRecords != null ? takeTheStageRecords.size() : 0,
         sessionStartMs));

      // Read by every anchor and record row of this group, so they all share one index.
      sessionIndex++;

      CoHostHistoryAnchorItem lastAnchor = null;
      for (final Host host : hosts) {
         final UserInfo info = data.userInfos.get(host.userId);
         // The first host lacking user info, a room or an extra info ends the whole method. Hosts
         // after it, the last-in-group flag and the record section are then not added, but the
         // summary and earlier anchors stay.
         if (info == null || info.room == null || info.extraInfo == null) {
            return;
         }
         final int idx = sessionIndex;
         final long channelId = host.historyGroupChannelId;
         // Every anchor in a group shows the same record count and the same rank, taken from the
         // group's first stage record.
         final String matchedCount = matchRecords != null
                                       ? String.valueOf(matchRecords.size()) : null;
         final String takeTheStageRanking = takeTheStageRecords != null
            && ListUtils.getOrNull(0, takeTheStageRecords) != null
            && ListUtils.getOrNull(0, takeTheStageRecords).myTakeTheStageInfo != null
            ? String.valueOf(ListUtils.getOrNull(0, takeTheStageRecords).myTakeTheStageInfo.rank)
            : null;

         final var anchorItem = new CoHostHistoryAnchorItem(
            info.room, info.extraInfo, idx, dateStr, channelId,
            matchedCount, takeTheStageRanking);
         items.add(anchorItem);
         // Only the first anchor gets isFirstInGroup, because lastAnchor is null only before any
         // anchor is added.
         if (lastAnchor == null) {
            // First anchor of the group
            anchorItem.isFirstInGroup = true;
         }
         lastAnchor = anchorItem;
      }

      if ((matchRecords == null || matchRecords.isEmpty())
          && (takeTheStageRecords == null || takeTheStageRecords.isEmpty())) {
         // No records — mark the last anchor of the group
         if (lastAnchor != null) {
            // Set only in the no-records case. Groups with records end in a section row instead.
            lastAnchor.isLastInGroup = true;
         }
         return;
      }

      // Section with preview items
      final List<HistoryRecordItem> previewItems = new ArrayList<>();
      final List<HistoryRecordItem> allItems = new ArrayList<>();

      boolean first = true;
      if (matchRecords != null) {
         for (final MatchRecord record : matchRecords) {
            final var item = new MatchRecordItem(
               record, data.userInfos, sessionIndex, dateStr,
               record.historyGroupChannelId, first);
            // The preview keeps the first two records overall, match records before stage records.
            // allItems keeps every record.
            if (previewItems.size() < 2) {
               previewItems.add(item);
            }
            allItems.add(item);
            // Only the first record of the section is built with first set to true.
            first = false;
         }
      }
      if (takeTheStageRecords != null) {
         for (final TakeTheStageRecord record : takeTheStageRecords) {
            final var item = new TakeTheStageHistoryItem(
               record, data.userInfos, sessionIndex, dateStr,
               record.historyGroupChannelId, first);
            if (previewItems.size() < 2) {
               previewItems.add(item);
            }
            allItems.add(item);
            first = false;
         }
      }

      // processSessions passes at most one record list per call, so this is that list's size. The
      // flag is true when that size is 2 or less, which is when the preview already shows every
      // record.
      final int combinedCount = Math.max(
         matchRecords != null ? matchRecords.size() : 0,
         takeTheStageRecords != null ? takeTheStageRecords.size() : 0);
      items.add(new CoHostHistorySection(previewItems, allItems, combinedCount <= 2));
   }

   @Override
   public final void release() {
      super.release();
      // Back to the starting values, so the next page is handled like the first: it gets a
      // first-flagged day header and group index 0.
      lastSessionStartMs = -1;
      headerAdded = false;
      sessionIndex = -1;
   }
}
