/*
 * Holds categorized guest lists for the multi-guest anchor panel and answers queries over them.
 * applyLiveUserSnapshot spreads one server snapshot into the lists kept by the GuestListHolder
 * base. It stamps each entry with a list type and the current room id, and it caches the bonus and
 * growth-entrance objects. Lookups scan those lists while holding this instance's monitor, and
 * list getters return fresh copies without the signed-in user. Cursor, session and time getters
 * read the cached objects and give null, false or an empty string until these are set.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import webcast.data.MGHostGrowthActivityEntrance;

public final class LinkPlayerListManager extends GuestListHolder {

    /**
     * Last bonus block from a snapshot whose isSuccess flag was set; null until then.
     */
    public ListByTypeResponse.MultiGuestBonus multiGuestBonus;
    /**
     * Last non-null growth activity entrance from a snapshot; getHasMore and getNextCursor read
     * it.
     */
    public MGHostGrowthActivityEntrance growthEntrance;

    /**
     * Builds, while holding lock, a new list of every entry except those whose user id equals the
     * current user's id; entries with a null user are kept. Each element is cast to
     * LinkPlayerInfo, so any other element type throws. The result is a separate list, so later
     * changes to the source do not show in it.
     */
    public static List excludeCurrentUser(Object lock, List list) {
        ArrayList arrayList;
        ArrayList newArrayList;
        Iterator it;
        synchronized (lock) {
            arrayList = new ArrayList();
            it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                User user = ((LinkPlayerInfo) next).mUser;
                boolean isCurrentUser = false;
                if (user != null && user.getId() == UserService.getInstance().user().getCurrentUserId()) {
                    isCurrentUser = true;
                }
                if (!isCurrentUser) {
                    arrayList.add(next);
                }
            }
            newArrayList = new ArrayList(arrayList);
        }
        return newArrayList;
    }

    @Override
    public final Boolean getHasMore() {
        MGHostGrowthActivityEntrance entrance = this.growthEntrance;
        return Boolean.valueOf(entrance != null && entrance.status > 0);
    }

    @Override
    public final Object findByInteractId(String interactId) {
        // Linear scan of the invited guests in which the first match wins; TextUtils.equals treats
        // two nulls as equal, so a null interactId matches the first entry whose interact id
        // string is null.
        synchronized (this) {
            Iterator it = getInvitedGuests().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return (LinkPlayerInfo) null;
                }
                Object next = it.next();
                if (TextUtils.equals(interactId, ((LinkPlayerInfo) next).mInteractIdStr)) {
                    return (LinkPlayerInfo) next;
                }
            }
        }
    }

    @Override
    public final Object findByUserId(long userId) {
        synchronized (this) {
            Iterator it = getInvitedGuests().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return (LinkPlayerInfo) null;
                }
                Object next = it.next();
                if (((LinkPlayerInfo) next).mUser.getId() == userId) {
                    return (LinkPlayerInfo) next;
                }
            }
        }
    }

    @Override
    public final String getNextCursor() {
        Integer tag;
        MGHostGrowthActivityEntrance entrance = this.growthEntrance;
        if (entrance != null) {
            tag = entrance.targetUserTagEnum;
        } else {
            tag = null;
        }
        if (tag != null && tag.intValue() != 0) {
            if (tag.intValue() == 1) {
                return "potential";
            }
            if (tag.intValue() == 2) {
                return "gold";
            }
            if (tag.intValue() == 3) {
                return "silver";
            }
            if (tag.intValue() == 4) {
                return "bronze";
            }
            return "";
        }
        return "";
    }

    @Override
    public final String getPreviousCursor() {
        ListByTypeResponse.MultiGuestBonus bonus = this.multiGuestBonus;
        if (bonus != null) {
            return bonus.multiGuestBonusValueString;
        }
        return null;
    }

    @Override
    public final String getSessionId() {
        ListByTypeResponse.MultiGuestBonus bonus = this.multiGuestBonus;
        if (bonus != null) {
            return bonus.multiGuestBonusNoteString;
        }
        return null;
    }

    @Override
    public final List<LinkPlayerInfo> getMutedGuests() {
        return excludeCurrentUser(this, getHostedGuests());
    }

    @Override
    public final int getUserPosition(long userId) {
        Object found;
        synchronized (this) {
            Iterator it = getInvitedGuests().iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (((LinkPlayerInfo) next).mUser.getId() == userId) {
                    found = next;
                    break;
                }
            }
            LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) found;
            if (linkPlayerInfo != null) {
                return linkPlayerInfo.listType;
            }
            return 0;
        }
    }

    @Override
    public final Object findWaitingUserById(long userId) {
        synchronized (this) {
            Iterator it = getOnlineGuests().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return (LinkPlayerInfo) null;
                }
                Object next = it.next();
                if (((LinkPlayerInfo) next).mUser.getId() == userId) {
                    return (LinkPlayerInfo) next;
                }
            }
        }
    }

    @Override
    public final List<LinkPlayerInfo> getSuggestedGuests() {
        return excludeCurrentUser(this, getAudienceGuests());
    }

    @Override
    public final Object findWaitingByInteractId(String interactId) {
        synchronized (this) {
            Iterator it = getOnlineGuests().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return (LinkPlayerInfo) null;
                }
                Object next = it.next();
                if (TextUtils.equals(interactId, ((LinkPlayerInfo) next).mInteractIdStr)) {
                    return (LinkPlayerInfo) next;
                }
            }
        }
    }

    @Override
    public final Long getLastUpdateTime() {
        ListByTypeResponse.MultiGuestBonus bonus = this.multiGuestBonus;
        if (bonus != null) {
            return bonus.multiGuestBonusValue;
        }
        return null;
    }

    @Override
    public final List<LinkPlayerInfo> getRecentGuests() {
        return excludeCurrentUser(this, (List) this.activeGuests.getValue());
    }

    @Override
    public final void applyLiveUserSnapshot(Object data) {
        final MultiLiveGuestInfoList multiLiveGuestInfoList = (MultiLiveGuestInfoList) data;
        Long roomId = MultiGuestUtilKt.getRoomId();
        // Entries get room id 0 when no current room id is available.
        long longValue = roomId != null ? roomId.longValue() : 0L;
        ArrayList<LinkPlayerInfo> onLineUsers = multiLiveGuestInfoList.onLineUsers;
        if (onLineUsers != null) {
            for (LinkPlayerInfo info : onLineUsers) {
                // Online users get list type 2.
                info.listType = 2;
                info.roomId = longValue;
                getOnlineGuests().add(info);
            }
        }
        ArrayList<LinkPlayerInfo> waitingUsers = multiLiveGuestInfoList.waitingUsers;
        if (waitingUsers != null) {
            for (LinkPlayerInfo info : waitingUsers) {
                // Waiting users get list type 1 and go into the audience list.
                info.listType = 1;
                info.roomId = longValue;
                getAudienceGuests().add(info);
            }
        }
        // Applicants are stored unchanged in giftScoreUsers and add to any kept from earlier
        // snapshots.
        List<ListByTypeResponse.GiftScoreAppliedUser> giftScoreAppliedUsers = multiLiveGuestInfoList.giftScoreAppliedUsers;
        if (giftScoreAppliedUsers != null) {
            for (ListByTypeResponse.GiftScoreAppliedUser giftScoreAppliedUser : giftScoreAppliedUsers) {
                ((List) this.giftScoreUsers.getValue()).add(giftScoreAppliedUser);
            }
        }
        // without waiting users, the gift score applicants fill the waiting list
        ArrayList<LinkPlayerInfo> waitingUsersAgain = multiLiveGuestInfoList.waitingUsers;
        // All three conditions must hold: no waiting users in this snapshot, an empty audience
        // list and at least one stored applicant. Example: three stored applicants, one with no
        // listUser, add two audience entries with list type 1.
        if ((waitingUsersAgain == null || waitingUsersAgain.isEmpty()) && getAudienceGuests().isEmpty() && !((List) this.giftScoreUsers.getValue()).isEmpty()) {
            for (ListByTypeResponse.GiftScoreAppliedUser giftScoreAppliedUser : (List<ListByTypeResponse.GiftScoreAppliedUser>) this.giftScoreUsers.getValue()) {
                LinkPlayerInfo listUser = giftScoreAppliedUser.listUser;
                if (listUser != null) {
                    listUser.roomId = longValue;
                    listUser.listType = 1;
                    getAudienceGuests().add(listUser);
                }
            }
        }
        ArrayList<LinkPlayerInfo> viewerUsers = multiLiveGuestInfoList.viewerUsers;
        if (viewerUsers != null) {
            for (LinkPlayerInfo info : viewerUsers) {
                info.roomId = longValue;
                // Viewers get list type 0 and go into activeGuests.
                info.listType = 0;
                ((List) this.activeGuests.getValue()).add(info);
            }
        }
        ArrayList<LinkPlayerInfo> connectingUsers = multiLiveGuestInfoList.connectingUsers;
        if (connectingUsers != null) {
            for (LinkPlayerInfo info : connectingUsers) {
                // Connecting users get list type 4 and go into the hosted list.
                info.listType = 4;
                info.roomId = longValue;
                getHostedGuests().add(info);
            }
        }
        // Reserved users are appended unchanged, with no list type or room id set.
        List<ListByTypeResponse.ReservedUser> reservedList = multiLiveGuestInfoList.reservedUsers;
        if (reservedList != null) {
            for (ListByTypeResponse.ReservedUser reservedUser : reservedList) {
                ((List) this.reservedUsers.getValue()).add(reservedUser);
            }
        }
        ArrayList<LinkPlayerInfo> notViewerFriends = multiLiveGuestInfoList.notViewerFriends;
        if (notViewerFriends != null) {
            for (LinkPlayerInfo info : notViewerFriends) {
                info.roomId = longValue;
                // Friends who are not viewers get list type 0 and go into the linked list.
                info.listType = 0;
                getLinkedGuests().add(info);
            }
        }
        ListByTypeResponse.MultiGuestBonus bonus = multiLiveGuestInfoList.multiGuestBonus;
        // A bonus without isSuccess is ignored, so the previous successful one stays cached.
        if (bonus != null && bonus.isSuccess) {
            this.multiGuestBonus = bonus;
        }
        MGHostGrowthActivityEntrance entrance = multiLiveGuestInfoList.mgHostGrowthActivityEntrance;
        // A missing entrance leaves the previous one in place.
        if (entrance != null) {
            this.growthEntrance = entrance;
        }
        List<ListByTypeResponse.ChatGroupInfo> chatGroupList = multiLiveGuestInfoList.chatGroups;
        if (chatGroupList != null) {
            for (ListByTypeResponse.ChatGroupInfo chatGroupInfo : chatGroupList) {
                ((List) this.chatGroups.getValue()).add(chatGroupInfo);
            }
        }
        ArrayList<ListByTypeResponse.LiveEventRegisterUser> registerUsers = new ArrayList<>();
        List<ListByTypeResponse.LiveEventRegisterUser> liveEventNotJoinUsers = multiLiveGuestInfoList.liveEventNotJoinUsers;
        if (liveEventNotJoinUsers != null) {
            // group by source type, then take source 1 before source 2
            LinkedHashMap bySourceType = new LinkedHashMap();
            for (ListByTypeResponse.LiveEventRegisterUser liveEventRegisterUser : liveEventNotJoinUsers) {
                Long sourceType = liveEventRegisterUser.sourceType;
                Object group = bySourceType.get(sourceType);
                if (group == null) {
                    group = new ArrayList();
                    bySourceType.put(sourceType, group);
                }
                ((List) group).add(liveEventRegisterUser);
            }
            // Users whose source type is neither 1 nor 2, null included, are dropped. Example:
            // sources 2, 1, 3, 1 yield the two source-1 users in input order, then the source-2
            // user, and the source-3 user is left out.
            List<ListByTypeResponse.LiveEventRegisterUser> firstGroup = (List) bySourceType.get(1L);
            if (firstGroup != null) {
                registerUsers.addAll(firstGroup);
            }
            List<ListByTypeResponse.LiveEventRegisterUser> secondGroup = (List) bySourceType.get(2L);
            if (secondGroup != null) {
                registerUsers.addAll(secondGroup);
            }
        }
        for (ListByTypeResponse.LiveEventRegisterUser liveEventRegisterUser : registerUsers) {
            LinkPlayerInfo listUser = liveEventRegisterUser.listUser;
            if (listUser != null) {
                // Each kept registrant's listUser is marked as a live event user with list type 0
                // and takes the source type and register time before joining pendingInvites;
                // registrants with no listUser are skipped.
                listUser.listType = 0;
                listUser.isLiveEventUser = true;
                listUser.sourceType = (int) liveEventRegisterUser.sourceType;
                listUser.registerTime = liveEventRegisterUser.registerTime;
                listUser.roomId = longValue;
                ((List) this.pendingInvites.getValue()).add(listUser);
            }
        }
        List<LinkPlayerInfo> suggestedUsers = multiLiveGuestInfoList.suggestedUsers;
        if (suggestedUsers != null) {
            for (LinkPlayerInfo info : suggestedUsers) {
                // Suggested users only get the room id; their list type stays as received.
                info.roomId = longValue;
                ((List) this.speakingGuests.getValue()).add(info);
            }
        }
        List<LinkPlayerInfo> batchSuggestUsers = multiLiveGuestInfoList.batchSuggestUsers;
        if (batchSuggestUsers != null) {
            // Batch suggestions are added unchanged, with no room id or list type set.
            for (LinkPlayerInfo info : batchSuggestUsers) {
                ((List) this.pinnedGuests.getValue()).add(info);
            }
        }
    }
}
