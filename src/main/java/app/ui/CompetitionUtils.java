/*
 * Static helpers for the co-host panels: they read the current room, owner and user from global
 * data channels and services, derive channel ids and slot limits from room data and settings,
 * measure and cache a preload rectangle, parse numbers without throwing, and bind a user name to a
 * text view. Most lookups fall back to 0, an empty list, NONE or null when a service, room or
 * nested field is absent. The class keeps no state; getPreloadRect writes its measured rect back
 * into the channel it was given.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.LinkMicContainerPreloadRectChannel;
import com.bytedance.android.live.liveinteract.api.LinkMicPreLoadView;
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostMaxInviteCountSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostMaxLinkedCountSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostInvitationOverIssuranceConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostInvitationOverIssuranceConfigSetting;
import com.bytedance.android.livesdk.model.linksetting.CoHost;
import com.bytedance.android.livesdk.model.linksetting.LinkmicUser;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CompetitionUtils {
    /**
     * Joining is allowed only when the multi-guest link room controller reports neither a started
     * nor a pending link. A null controller counts as false for both checks, so no controller
     * means joining is allowed. The controller is fetched once per check.
     */
    public static final boolean canJoinChannel() {
        boolean canJoin = false;
        LinkRoomController linkRoomController = ServiceLocator.getMultiGuestV3Service().getLinkRoomController();
        boolean isRtcEngineOn = linkRoomController != null ? linkRoomController.isLinkStarted() : false;
        LinkRoomController linkRoomController2 = ServiceLocator.getMultiGuestV3Service().getLinkRoomController();
        boolean isRtcLocked = linkRoomController2 != null ? linkRoomController2.isLinkPending() : false;
        if (!isRtcEngineOn && !isRtcLocked) {
            canJoin = true;
        }
        LogUtils.info("MultiCoHostService", "canJoinChannelNew = " + canJoin + ", isRtcEngineOn = " + isRtcEngineOn + ", isRtcLocked = " + isRtcLocked);
        return canJoin;
    }

    // Same size and every element of the first collection is contained in the second.
    public static final <T> boolean isSameCollection(Collection<? extends T> collection, Collection<? extends T> collection2) {
        if (collection == collection2) {
            return true;
        }
        // Both null is caught by the identity test above, so reaching here with a null first
        // collection means the second is not null.
        if (collection == null) {
            return false;
        }
        if (collection.equals(collection2)) {
            return true;
        }
        // A null second collection falls out here after equals has already returned false.
        if (collection2 == null) {
            return false;
        }
        if (collection.size() != collection2.size()) {
            return false;
        }
        // Containment is tested by identity or equals, not by counts, so [a, a, b] and [a, b, b]
        // compare equal; a null element matches only a null. Same elements in a different order
        // usually fail equals above but pass this loop.
        outer:
        for (T element : collection) {
            for (T other : collection2) {
                if (element == other || (element != null && element.equals(other))) {
                    continue outer;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the room stored under the RoomSetting key of the global channel; the result may be
     * null.
     */
    public static final Room getCurrentRoom() {
        return (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
    }

    /**
     * Returns 0 when no room is stored.
     */
    public static final long getCurrentRoomId() {
        Room currentRoom = CompetitionUtils.getCurrentRoom();
        return currentRoom != null ? currentRoom.getId() : 0;
    }

    public static final long getOwnerUserId() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        return room != null ? room.getOwnerUserId() : 0;
    }

    /**
     * Returns 0 when the user service or its user holder is missing.
     */
    public static final long getCurrentUserId() {
        UserService instance = UserService.getInstance();
        UserHolder io = instance != null ? instance.user() : null;
        return io != null ? io.getCurrentUserId() : 0;
    }

    /**
     * With no room and no user both sides are 0, so this returns true.
     */
    public static final boolean isCurrentUserOwner() {
        return CompetitionUtils.getCurrentUserId() == CompetitionUtils.getOwnerUserId();
    }

    /**
     * Precedence: the new co-host path with link mode 3 wins unless ignored; then multi-guest on
     * gives MULTI_GUEST even while the link status is Linked; then Linked gives COHOST; otherwise
     * SINGLE_LIVE.
     */
    public static final CohostType getCohostType(boolean ignoreNewCohost) {
        if (UnionSessionHelper.isNewCohostEnabled() && !ignoreNewCohost && ServiceLocator.getMultiHostService().getLinkMode() == 3) {
            return CohostType.COHOST;
        }
        CohostType cohostType = CohostType.SINGLE_LIVE;
        if (ServiceRegistry.getService(IInteractService.class).isMultiGuestOn()) {
            return CohostType.MULTI_GUEST;
        }
        if (ServiceLocator.getMultiHostService().getLinkStatus() == LinkStatus.Linked) {
            return CohostType.COHOST;
        }
        return cohostType;
    }

    /**
     * The room itself must be non-null; a null settings, co-host or list field at any level falls
     * back to EmptyItemList.INSTANCE.
     */
    public static final List<LinkmicUser> getLinkedUsers(Room room) {
        MultiLiveUserSettings multiLiveUserSettings = room.multiLiveUserSettings;
        if (multiLiveUserSettings != null) {
            CoHost coHost = multiLiveUserSettings.coHost;
            if (coHost != null) {
                List<LinkmicUser> linkedUsers = coHost.linkedUsers;
                if (linkedUsers != null) {
                    return linkedUsers;
                }
            }
        }
        return EmptyItemList.INSTANCE;
    }

    /**
     * Reads the state from the channel of the LinkCrossRoomHolder instance; a missing channel or
     * value gives NONE.
     */
    public static final CrossRoomState getCrossRoomState() {
        LinkCrossRoomDataHolder holder = LinkCrossRoomDataHolder.INSTANCE;
        DataChannel channel = LinkCrossRoomHolder.getInstance().channel;
        if (channel != null) {
            CrossRoomState crossRoomState = (CrossRoomState) channel.get(CrossRoomKey.class);
            if (crossRoomState != null) {
                return crossRoomState;
            }
        }
        return CrossRoomState.NONE;
    }

    /**
     * The base limit is the setting floored at 1, so a setting of 0 gives 1. When the
     * over-issuance config is enabled (value 1) and its source list holds this invite type's
     * value, its slot count, also floored at 1, replaces the base. For example, list [3], type
     * value 3 and 6 slots give 6.
     */
    public static final int getMaxInviteCount(InviteType inviteType) {
        int max = Math.max(1, LinkMicCohostMaxInviteCountSetting.INSTANCE.getValue());
        LiveCohostInvitationOverIssuranceConfig value = LiveCohostInvitationOverIssuranceConfigSetting.getValue();
        if (value.getEnabled() != 1) {
            return max;
        }
        int[] sourceTypeList = value.getSourceTypeList();
        for (int sourceType : sourceTypeList) {
            if (sourceType == inviteType.value) {
                return Math.max(1, value.getMaximumInvitableMicSlots());
            }
        }
        return max;
    }

    /**
     * Clamps the linked-count setting into 2 to 4, so 6 gives 4 and 1 gives 2.
     */
    public static final int getMaxLinkedCount() {
        return MathUtils.clamp(LinkMicCohostMaxLinkedCountSetting.INSTANCE.getValue(), 2, 4);
    }

    /**
     * A null room, link info or channel info gives 0.
     */
    public static final long getGroupChannelId(Room room) {
        long channelId = 0;
        if (room == null) {
            return 0;
        }
        RoomLinkInfo linkMicInfo = room.getLinkMicInfo();
        if (!(linkMicInfo == null || linkMicInfo.channelInfo == null)) {
            channelId = linkMicInfo.channelInfo.groupChannelId;
        }
        return channelId;
    }

    /**
     * Same fallbacks as getGroupChannelId, reading the inner channel id instead.
     */
    public static final long getInnerChannelId(Room room) {
        long channelId = 0;
        if (room == null) {
            return 0;
        }
        RoomLinkInfo linkMicInfo = room.getLinkMicInfo();
        if (!(linkMicInfo == null || linkMicInfo.channelInfo == null)) {
            channelId = linkMicInfo.channelInfo.innerChannelId;
        }
        return channelId;
    }

    /**
     * Reads the entry under key 2 of the channel map; a missing map or entry gives 0.
     */
    public static final long getTypeTwoChannelId(Room room) {
        long channelId = 0;
        if (room == null) {
            return 0;
        }
        MultiLiveUserSettings multiLiveUserSettings = room.multiLiveUserSettings;
        if (!(multiLiveUserSettings == null || multiLiveUserSettings.channelMap == null)) {
            Long id = multiLiveUserSettings.channelMap.get(2);
            if (id != null) {
                channelId = id.longValue();
            }
        }
        return channelId;
    }

    // Returns the cached preload rect, or measures the preload view and caches the result.
    public static final Rect getPreloadRect(DataChannel dataChannel) {
        // With the flag off, returns null without touching the channel.
        if (LinkRoomFlags.enabled) {
            Rect rect;
            if (dataChannel != null) {
                rect = (Rect) dataChannel.get(LinkMicContainerPreloadRectChannel.class);
                if (rect != null) {
                    return rect;
                }
            }
            // On a cache miss, a zero rect is kept when the channel or preload view is null;
            // otherwise the view's global visible bounds fill it.
            rect = new Rect();
            if (dataChannel != null) {
                View view = (View) dataChannel.get(LinkMicPreLoadView.class);
                if (view != null) {
                    view.getGlobalVisibleRect(rect);
                }
            }
            LiveLog.d("LayoutFirstFrameOptLog", "preLoadInteractSize, rect=" + rect, null, null);
            // Whatever was measured, even an empty rect, is cached, so later calls return it
            // without measuring again.
            if (dataChannel != null) {
                dataChannel.put(LinkMicContainerPreloadRectChannel.class, rect);
            }
            return rect;
        }
        return null;
    }

    /**
     * A null room gives 0.
     */
    public static final long getOwnerId(Room room) {
        return room == null ? 0 : room.getOwnerUserId();
    }

    /**
     * The user must be non-null; a null nickname or unique name becomes an empty string.
     */
    public static final UserInfo toUserInfo(User user) {
        String nickname = UserNameFormatter.getNickname(user);
        String uniqueName = UserNameFormatter.getUniqueName(user);
        return new UserInfo(nickname == null ? "" : nickname, uniqueName != null ? uniqueName : "", user.getAvatarThumb());
    }

    /**
     * True when count plus extra reaches the max linked count; with a max of 4, counts 3 and 1
     * give true, while 2 and 1 give false.
     */
    public static final boolean isEnoughSlots(int count, int extraCount) {
        return count + extraCount >= CompetitionUtils.getMaxLinkedCount();
    }

    /**
     * Unlike canJoinChannel, this uses the multi-host controller; a null controller means not
     * linked.
     */
    public static final boolean isUserLinked() {
        boolean linked = false;
        LinkRoomController linkRoomController = ServiceLocator.getMultiHostService().getLinkRoomController();
        if (linkRoomController == null) {
            return false;
        }
        List<LinkUser> sdkLinkedGuestList = LinkUserFilters.getSdkLinkedGuestList(linkRoomController);
        if (!sdkLinkedGuestList.isEmpty()) {
            // Entries with a null user id are skipped; the first match with the current user id
            // ends the search.
            for (LinkUser linkUser : sdkLinkedGuestList) {
                Long userId = linkUser.getUserId();
                long currentUserId = UserHelper.getCurrentUserId();
                if (userId != null && userId.longValue() == currentUserId) {
                    linked = true;
                    break;
                }
            }
        }
        return linked;
    }

    /**
     * Only follow status value 2 counts; missing follow info gives false.
     */
    public static final boolean isFollowed(User user) {
        FollowInfo followInfo = user.getFollowInfo();
        return followInfo != null && followInfo.getFollowStatus() == 2;
    }

    /**
     * Null or empty input gives 0, and any throwable from parsing, such as text like "abc", also
     * gives 0, so a failure cannot be told apart from "0".
     */
    public static final int parseIntSafe(String str) {
        if (str == null || str.length() == 0) {
            return 0;
        }
        try {
            return CastIntegerProtector.parseInt(str);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Same rules as parseIntSafe, for long values.
     */
    public static final long parseLongSafe(String str) {
        if (str == null || str.length() == 0) {
            return 0;
        }
        try {
            return CastLongProtector.parseLong(str);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    // Shows the known name right away; otherwise queries the user and fills the text later.
    public static final UserQueryTask bindText(ScalableTextView textView, MatchUser matchUser, String str, String str2, Function0 function0) {
        // A null text view returns null without running the callback.
        if (textView == null) {
            return null;
        }
        // The holder is shared with UserNameQueryCallback, which receives it along with the view
        // and callback.
        ValueHolder holder = new ValueHolder();
        String nickname = "";
        String uniqueName = "";
        if (matchUser != null) {
            UserInfo userInfo = matchUser.userInfo;
            if (userInfo != null && userInfo.nickname != null) {
                nickname = userInfo.nickname;
            }
            UserInfo userInfo2 = matchUser.userInfo;
            if (userInfo2 != null && userInfo2.uniqueName != null) {
                uniqueName = userInfo2.uniqueName;
            }
        }
        String displayName = UserNameFormatter.resolveDisplayName(nickname, uniqueName);
        holder.element = displayName;
        // A non-empty resolved name is shown at once, function0 runs immediately, and no query
        // task is returned.
        if (displayName.length() > 0) {
            textView.setText((CharSequence) holder.element);
            if (function0 != null) {
                function0.invoke();
            }
            return null;
        }
        // Only an empty resolved name reaches the query, with str and str2 passed through
        // unchanged.
        return CoHostUserInfoQueryHelper.queryCoHostUser(matchUser, str, str2, new UserNameQueryCallback(holder, textView, function0));
    }
}
