/*
 * Holds the take-the-stage round state for one competition: timing values and flags that the
 * message handlers write, the performer order, and each performer's default order.
 * setPerformAnchors replaces the anchor list and rebuilds the default-order map in one step, and
 * getStyleV2DefaultOrder reads that map. The two updatePerformSequence methods rebuild
 * performSequence from the owning BizInfo's linked users, putting the current performer first.
 * getPerformUsers then turns that id order into co-host user objects. The A/B checks read the
 * owner's entry in the BizInfo's abInfoMap, so they reflect whatever map the handlers last stored
 * there.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Take-the-stage state: perform order, perform anchors and their default orders.
 */
public final class CompetitionCountdownState {

    /**
     * Owning competition model. Its linkedUsers, anchorUserId and abInfoMap are read on every
     * call, so sequence rebuilds and A/B checks always see its current values.
     */
    public final BizInfo state;

    public long playingDuration;
    public boolean initiateAutoFinalCall;
    public int finalCallType;
    public long performanceDuration;
    public long lastUpdateTime;
    public long anchorUserId;
    public long sessionId;
    public long performStartTime;
    public boolean finalCall;
    public boolean rematch;
    public boolean atmosphereDurationEnabled;
    public long takeTheStageVersion;

    /**
     * These lists start as the shared EmptyList2 instance. The methods here put in new lists
     * instead of adding to the existing ones.
     */
    public List<TakeTheStageBizExtra.PerformAnchor> performAnchors = EmptyList2.INSTANCE;
    public List<Long> performSequence = EmptyList2.INSTANCE;
    public List<Long> performSequenceInfo = EmptyList2.INSTANCE;
    public List<Long> pendingUserIds = EmptyList2.INSTANCE;
    /**
     * Maps a performer's user id to its default order. setPerformAnchors rebuilds it and
     * getStyleV2DefaultOrder reads it.
     */
    public Map<Long, Long> styleV2DefaultOrderMap = new HashMap<>();

    public CompetitionCountdownState(BizInfo state) {
        this.state = state;
    }

    /**
     * Maps each id in performSequence, in order, to the first linked co-host with that id. Ids
     * with no match are skipped and only logged, so the result can be shorter than
     * performSequence. The co-host list is fetched again for every id. Example: sequence [7, 3, 9]
     * with co-hosts 3 and 7 gives [user 7, user 3] and one log line for 9.
     */
    public final List<BattleRivalUser> getPerformUsers() {
        ArrayList<BattleRivalUser> userList = new ArrayList<>();
        for (Long performUserId : performSequence) {
            long uid = performUserId.longValue();
            BattleRivalUser user = null;
            for (BattleRivalUser linkedUser : ServiceHub.multiHostService().getLinkedCoHostUsers(true)) {
                if (linkedUser.userId == uid) {
                    user = linkedUser;
                    break;
                }
            }
            if (user != null) {
                userList.add(user);
                continue;
            }
            // The performer is not among the linked co-hosts
            StringBuilder sb = new StringBuilder("getTakeStagePerformUserList userList:");
            // The log lists the ids matched so far and the ids of all linked co-hosts, to show why
            // the lookup failed.
            ArrayList<Long> userIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(userList, 10));
            for (BattleRivalUser it : userList) {
                userIds.add(Long.valueOf(it.userId));
            }
            StringBuilder logBuilder = sb.append(userIds).append(", getCoHostLinkedUserList:");
            List<BattleRivalUser> linkedUsers = ServiceHub.multiHostService().getLinkedCoHostUsers(true);
            ArrayList<Long> linkedUserIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(linkedUsers, 10));
            for (BattleRivalUser it : linkedUsers) {
                linkedUserIds.add(Long.valueOf(it.userId));
            }
            Logger20.logD("Competition_TakeStageModel", logBuilder.append(linkedUserIds).toString());
        }
        return userList;
    }

    /**
     * Returns the stored default order for uid. When the map has no entry it logs the whole map
     * and returns 0.
     */
    public final long getStyleV2DefaultOrder(long uid) {
        Long defaultOrder = styleV2DefaultOrderMap.get(uid);
        if (defaultOrder == null) {
            Logger20.logD("Competition_TakeStageModel",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("getStyleV2DefaultOrder, uid=").append(uid)
                    .append(", defaultOrder=").append(defaultOrder).append(", styleV2DefaultOrderMap=").append(styleV2DefaultOrderMap)));
            return 0L;
        }
        return defaultOrder;
    }

    /**
     * Reads the owner's take-the-stage A/B info. It returns false when the owner has no entry or
     * that entry has no tts part.
     */
    public final boolean isAtmosphereAnimationEnabled() {
        CompetitionABInfo info = state.abInfoMap.get(CompetitionUserUtils.getOwnerUserId());
        if (info != null) {
            CompetitionABInfo.TakeTheStageABInfo tts = info.tts;
            if (tts != null) {
                return tts.atmosphereAnimation;
            }
        }
        return false;
    }

    /**
     * Same lookup as above, for the atmosphereDuration flag. It does not read the
     * atmosphereDurationEnabled field.
     */
    public final boolean isAtmosphereDurationEnabled() {
        CompetitionABInfo info = state.abInfoMap.get(CompetitionUserUtils.getOwnerUserId());
        if (info != null) {
            CompetitionABInfo.TakeTheStageABInfo tts = info.tts;
            if (tts != null) {
                return tts.atmosphereDuration;
            }
        }
        return false;
    }

    /**
     * An empty list is ignored and the previous anchors and orders stay, so a message without
     * anchors cannot wipe them. Otherwise the list is stored as given and a fresh default-order
     * map replaces the old one. If two anchors share a user id, the later anchor's order wins.
     */
    public final void setPerformAnchors(List<TakeTheStageBizExtra.PerformAnchor> perfAnchorList) {
        if (perfAnchorList.isEmpty()) {
            return;
        }
        performAnchors = perfAnchorList;
        HashMap<Long, Long> defaultOrderMap = new HashMap<>();
        for (TakeTheStageBizExtra.PerformAnchor anchor : perfAnchorList) {
            defaultOrderMap.put(anchor.userId, anchor.defaultOrder);
        }
        styleV2DefaultOrderMap = defaultOrderMap;
    }

    /**
     * Builds the performer order an anchor sees from the linked-user ids and the server order in
     * performSequenceInfo, whose first entry is the current performer. The given list is also kept
     * as the performSequenceInfo field.
     */
    public final void updatePerformSequenceForAnchor(List<Long> performSequenceInfo) {
        List<BattleRivalUser> linkedUsers = state.linkedUsers;
        ArrayList<Long> linkedUserIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(linkedUsers, 10));
        for (BattleRivalUser it : linkedUsers) {
            linkedUserIds.add(Long.valueOf(it.userId));
        }
        ArrayList<Long> userList = new ArrayList<>(linkedUserIds);
        long anchorUserId = state.anchorUserId;
        // A missing or non-positive head means nobody is performing yet, so the linked users keep
        // their own order.
        Long performHeadIdValue = (Long) ListHelpers.getOrNull(0, performSequenceInfo);
        long performHeadId;
        if (performHeadIdValue != null) {
            performHeadId = performHeadIdValue;
        } else {
            performHeadId = 0L;
        }
        ArrayList<Long> performSequenceList = new ArrayList<>();
        if (performHeadId <= 0L) {
            performSequenceList.addAll(userList);
        } else if (userList.size() == performSequenceInfo.size()) {
            if (anchorUserId == performHeadId) {
                performSequenceList.addAll(performSequenceInfo);
            } else {
                // Head performer first, then this anchor, then the others in given order
                performSequenceList.add(Long.valueOf(performHeadId));
                performSequenceList.add(Long.valueOf(anchorUserId));
                for (Long id : performSequenceInfo) {
                    long userId = id.longValue();
                    if (userId != performHeadId && userId != anchorUserId) {
                        performSequenceList.add(Long.valueOf(userId));
                    }
                }
            }
        } else {
            // When the counts differ, the code falls back to the linked-user order with the head
            // moved to the front. Example: users [2, 8] with info [5] gives [5, 2, 8].
            Logger20.logD("Competition_TakeStageModel",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("updatePerformSequenceInfoForAnchor")
                    .append(", abnormal case, performSequenceList.size=").append(performSequenceList.size())
                    .append(", performSequenceList=").append(performSequenceList).append(", userList=").append(userList)));
            Long firstUserId = (Long) ListHelpers.getOrNull(0, userList);
            if (firstUserId != null && firstUserId.longValue() == performHeadId) {
                performSequenceList.addAll(userList);
            } else {
                performSequenceList.add(Long.valueOf(performHeadId));
                for (Long id : userList) {
                    long userId = id.longValue();
                    if (userId != performHeadId) {
                        performSequenceList.add(Long.valueOf(userId));
                    }
                }
            }
        }
        performSequence = performSequenceList;
        this.performSequenceInfo = performSequenceInfo;
        Logger20.logI("Competition_TakeStageModel",
                "updatePerformSequenceInfoForAnchor, performSequenceList.size=" + performSequenceList.size()
                + ", performSequenceList=" + performSequenceList + ", performSequenceInfo=" + performSequenceInfo);
    }

    /**
     * Audience variant: starts from the linked users and moves performUserId to the front. It
     * keeps their order when the id is non-positive or already first. Example: users [4, 6, 9]
     * with performer 6 gives [6, 4, 9]. The performer id is added even when no linked user has it.
     */
    public final void updatePerformSequenceForAudience(long performUserId) {
        List<BattleRivalUser> linkedUsers = state.linkedUsers;
        ArrayList<Long> linkedUserIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(linkedUsers, 10));
        for (BattleRivalUser it : linkedUsers) {
            linkedUserIds.add(Long.valueOf(it.userId));
        }
        ArrayList<Long> userList = new ArrayList<>(linkedUserIds);
        ArrayList<Long> performSequenceList = new ArrayList<>();
        if (performUserId <= 0L) {
            performSequenceList.addAll(userList);
        } else {
            Long performHeadId = (Long) ListHelpers.getOrNull(0, userList);
            if (performHeadId != null && performHeadId.longValue() == performUserId) {
                performSequenceList.addAll(userList);
            } else {
                // Move the performing user to the front
                performSequenceList.add(Long.valueOf(performUserId));
                for (Long id : userList) {
                    long userId = id.longValue();
                    if (userId != performUserId) {
                        performSequenceList.add(Long.valueOf(userId));
                    }
                }
            }
        }
        performSequence = performSequenceList;
        Logger20.logI("Competition_TakeStageModel",
                "updatePerformSequenceInfoForAudience, performSequenceList.size=" + performSequenceList.size()
                + ", performSequenceList=" + performSequenceList);
    }
}
