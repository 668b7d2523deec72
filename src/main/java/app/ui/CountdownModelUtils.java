/*
 * Every helper is static and reads app-wide state such as the room, the link controller or the
 * user services at call time, so results follow the current session. The ID lookups return 0
 * instead of failing when a room or session is absent. The conversions return null when required
 * parts of a record are missing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownContent;
import webcast.data.multi_guest_play.CountdownUser;

/**
 * Shared static helpers: session/room ID retrieval, user-management permission check,
 * record conversion to the UI-facing model types, and nickname lookup.
 */
public final class CountdownModelUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The channel ID is the link session ID string parsed as a long. For example, "12345" gives
     * 12345. A missing controller or session, a string that does not parse, or any exception gives
     * 0.
     */
    public static long getChannelId() {
        try {
            LinkRoomController controller = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (controller != null) {
                String sessionId = controller.getLinkSessionId();
                if (sessionId != null) {
                    Long channelId = NumberParsingJvm.parseLongOrNull(sessionId);
                    return channelId != null ? channelId.longValue() : 0;
                }
            }
        } catch (Exception e) {}
        return 0;
    }

    public static long getRoomId() {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // With no Room stored in the global data channel, the room ID is 0.
        return room != null ? room.getId() : 0;
    }

    public static boolean canManageUsers() {
        return ServiceLocator26.getService(IUserManageService.class).hasManagePermission();
    }

    /**
     * Returns null when the record, its content, its countdownUser or its countdownConfig is null;
     * the numeric status is converted to a state by CountdownStateMapper.
     */
    public static CountdownGuestInfo toCountdownInfo(CountdownRecord record) {
        if (record == null || record.content == null) return null;
        CountdownContent content = record.content;
        CountdownUser user = content.countdownUser;
        if (user == null) return null;
        CountdownConfig config = content.countdownConfig;
        if (config == null) return null;

        return new CountdownGuestInfo(
            user.userId,
            content.countdownId,
            user.linkmicId,
            CountdownStateMapper.fromCode(content.status),
            config.duration,
            content.startTime,
            user.score,
            config.targetScore,
            user.completionProgressPercent,
            config,
            record.operator,
            record.extraFlag
        );
    }

    /**
     * Items whose content lacks a user or config are dropped, not kept as nulls. The list itself
     * must not be null, and the result goes through ListUtils17.toImmutable.
     */
    public static List<CountDownFanTicketData> toFanTicketDataList(List<CountdownContent> contentList) {
        List<CountDownFanTicketData> list = new ArrayList<>();
        for (CountdownContent content : contentList) {
            CountDownFanTicketData item = toFanTicketData(content);
            if (item != null) {
                list.add(item);
            }
        }
        return ListUtils17.toImmutable(list);
    }

    /**
     * The content itself must be non-null; only a missing user or config returns null.
     */
    public static CountDownFanTicketData toFanTicketData(CountdownContent content) {
        CountdownUser user = content.countdownUser;
        if (user == null) return null;
        CountdownConfig config = content.countdownConfig;
        if (config == null) return null;

        return new CountDownFanTicketData(
            user.userId,
            content.countdownId,
            config.targetScore,
            user.score,
            user.completionProgressPercent,
            user.linkmicId
        );
    }

    /**
     * The lookup source depends on the current user's role. An anchor searches the anchor
     * manager's session via getLinkPlayerInfo; anyone else searches the guest manager's primary
     * state via getLinkListUser. Whenever the manager, the session or the match is missing, a null
     * user is passed to UserNameFormatter, and the initial empty name is always overwritten by its
     * result.
     */
    public static String getLinkUserInfo(String linkMicId) {
        User currentUser = UserService.getInstance().user().getCurrentUser();
        boolean isAnchor = ResponseChecker.isAnchorUser(currentUser);
        String userName = "";
        if (isAnchor) {
            User user = null;
            Object manager = ScopedInjector.INSTANCE.get10("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
            if (manager instanceof LinkSessionProvider) {
                LinkSessionProvider holder = (LinkSessionProvider) manager;
                GuestListHolder session = holder.getSession();
                if (null != session){
                    LinkPlayerInfo info = CollectionUtil2.getLinkPlayerInfo(session, linkMicId);
                    user = info == null ? null : info.mUser;
                }
            }
            userName = UserNameFormatter.format(user);
        } else {
            User user = null;
            Object manager = ScopedInjector.INSTANCE.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER");
            if (manager instanceof StateHolder9) {
                // The primary state is cast to GuestListHolder, so a different state type would
                // throw ClassCastException.
                GuestListHolder session = (GuestListHolder) ((StateHolder9) manager).getPrimaryState();
                if (null != session){
                    LinkListUser linkListUser = CollectionUtil2.getLinkListUser(session, linkMicId);
                    user = linkListUser == null ? null : linkListUser.user;
                }
            }
            userName = UserNameFormatter.format(user);
        }
        return userName;
    }
}
