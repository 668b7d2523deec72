/*
 * Builds the co-host-with-guest layout. The layout id is read from a setting only while the room
 * service reports that mode. The position map is built from the link session's user list, which is
 * split three ways. Linked hosts fill positions 0 and 1. Users kept by
 * LinkUserFilters.filterLinkUsers whose room id equals the current room fill 2 and 3, and all
 * other filtered users fill 4 and 5. Only the first two of each group get an entry, and the map
 * keeps insertion order, so hosts come first.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLayoutIdConfigSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播带嘉宾连麦的布局：主播放在位置 0/1，同房间连麦用户放在位置 2/3，其他房间连麦用户放在位置 4/5。
 */
public final class CohostLayoutConfig {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the cohostWithGuest layout id from the co-host layout setting while the service
     * reports host-with-guest mode, and null otherwise, so callers must handle null.
     */
    public static String getCohostWithGuestLayout(LiveRoomServiceApi api) {
        boolean inHostWithGuest = api.isInHostWithGuest();
        Logger.d("HostWithGuestLayoutConfig", "getCohostWithGuestLayoutIfInProgress" + ", isInHostWithGuest = " + inHostWithGuest);
        if (inHostWithGuest) {
            return LiveCoHostLayoutIdConfigSetting.INSTANCE.getValue().cohostWithGuest;
        } else {
            return null;
        }
    }

    /**
     * Keys are link-mic ids. If a user appears in two groups, the later group's position wins: put
     * overwrites the value, but LinkedHashMap keeps the key's first insertion slot. With no link
     * session, or a session with no user list, every list stays null and an empty map is returned.
     */
    public static Map<String, MicPositionContentInfo> getCohostWithGuestPositions(LiveRoomServiceApi api) {
        HashMap<String, MicPositionContentInfo> positionInfoMap = new LinkedHashMap<>();

        // 获取当前直播间对象...
        Room currentRoom = ViewUtils.getCurrentRoom();
        // With no current room the id is 0, so only users whose room id is 0 count as same-room.
        long currentRoomId = currentRoom != null ? currentRoom.getId() : 0;

        List<LinkUser> sameRoomList = null;
        List<LinkUser> diffRoomList = null;
        List<LinkUser> linkedHosts = null;

        // ...通过连麦管道获取当前参与连麦的用户信息列表...
        LinkRoomController session = api.getLinkSession();
        List<LinkUser> linkUsers = session != null ? session.getLinkUsers() : null;
        if (linkUsers != null) {
            // 过滤同主播连麦过滤出连麦主播集合
            linkedHosts = LinkUserFilters.filterLinkedHosts(linkUsers);
        }

        if (linkUsers != null) {
            List<LinkUser> guests = LinkUserFilters.filterLinkUsers(linkUsers);

            // 【同房间】列表装载
            {
                ArrayList<LinkUser> sameRoom = new ArrayList<>();

                // 【连麦用户】筛选房间 id 和当前房间相同的 user
                for (LinkUser guest : guests) {
                    Long linkedRoomId = guest.getRoomId();
                    // The Long is unboxed, so rooms are compared by value; a null room id never
                    // counts as the same room.
                    boolean hasSameRoomId = linkedRoomId != null && linkedRoomId == currentRoomId;

                    if (hasSameRoomId) {
                        sameRoom.add(guest);
                    }
                }

                sameRoomList = sameRoom;

                List<LinkUser> guests2 = LinkUserFilters.filterLinkUsers(linkUsers);

                // 【PK】拿非当前房间ID的所有房间用户
                ArrayList<LinkUser> diffRooms = new ArrayList<>();
                for (LinkUser guest2 : guests2) {
                    Long linkedRoomId = guest2.getRoomId();
                    boolean hasSameRoomId = linkedRoomId != null && linkedRoomId == currentRoomId;

                    // The test is the same as the one above, inverted, so users with a null room
                    // id end up here among the other-room users.
                    if (!hasSameRoomId) {
                        diffRooms.add(guest2);
                    }
                }

                diffRoomList = diffRooms;
            }
        }

        // Diagnostic logging only; these three loops change neither the lists nor the map.
        if (linkUsers != null) {
            // 遍历直播间连麦成员列表
            for (LinkUser linkUser : linkUsers) {
                Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                        + ", linkedList item " + linkUser.getLinkMicId() + " type is " + linkUser.getLinkUserType());
            }
        }

        if (sameRoomList != null) {
            // 遍历同房间连麦用户列表
            for (LinkUser linkUser : sameRoomList) {
                Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                        + ", linkedList guest id " + linkUser.getLinkMicId());
            }
        }

        // 遍历直播间访客列表
        for (MultiHostGuestUser managedGuest : api.getGuestUsers(currentRoomId)) {
            Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                    + ", userManager guest id " + managedGuest.guestId + " username is " + managedGuest.nickName);
        }

        // 填充固定布局 - 前两个位置，放置主播的数据
        for (int position = 0; position < 2; position++) {
            LinkUser linkedHost = null;
            if (linkedHosts != null) {
                // When ListUtils.getOrNull yields null, no link id is found and this position gets
                // no entry, so fewer than two hosts just leaves slots empty.
                linkedHost = ListUtils.getOrNull(position, linkedHosts);
            }

            // 获取连麦UID
            String linkId = linkedHost != null ? linkedHost.getLinkMicId() : null;

            // 插入【位置 - 内容类型 - 连麦 id】
            if (linkId != null) {
                ContentType contentType = ContentType.UNKNOWN; // 没法识别，这里的内容类型是未知
                positionInfoMap.put(linkId, new MicPositionContentInfo(position, contentType.getType(), linkId));

                Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                        + ", positionInfo " + position + " has " + linkId);
            }
        }

        // 填充固定布局 - 两个位置，放置【同房间】连麦用户数据
        for (int i = 0; i < 2; i++) {
            // 索引偏移：【同房间】连麦用户列表，这里填充于【2/3】位置
            int hostWithGuestOffset = 2;

            // Example: i = 1 places the second same-room user at position 3.
            int position = i + hostWithGuestOffset;

            // 获取指定下标连麦用户信息
            LinkUser linkedUser = null;
            if (sameRoomList != null) {
                linkedUser = ListUtils.getOrNull(i, sameRoomList);
            }

            // 获取连麦UID
            String linkId = linkedUser != null ? linkedUser.getLinkMicId() : null;

            // 插入【位置 - 内容类型 - 连麦 id】
            if (linkId != null) {
                ContentType contentType = ContentType.UNKNOWN; // 没法识别，这里的内容类型是未知
                positionInfoMap.put(linkId, new MicPositionContentInfo(position, contentType.getType(), linkId));

                Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                        + ", positionInfo " + position + " has " + linkId);
            }
        }

        // 填充固定布局 - 两个位置，放置【PK】连麦用户数据
        for (int i = 0; i < 2; i++) {
            // 索引偏移：【PK连麦用户列表】这里填充在【4/5】位置
            int hostWithGuestOffset = 4;

            // Example: i = 0 places the first other-room user at position 4.
            int position = i + hostWithGuestOffset;

            LinkUser linkedGuest = null;
            if (diffRoomList != null) {
                linkedGuest = ListUtils.getOrNull(i, diffRoomList);
            }

            // 获取连麦UID
            String linkId = linkedGuest != null ? linkedGuest.getLinkMicId() : null;

            // 插入【位置 - 内容类型 - 连麦 id】
            if (linkId != null) {
                ContentType contentType = ContentType.UNKNOWN; // 没法识别，这里的内容类型是未知
                positionInfoMap.put(linkId, new MicPositionContentInfo(position, contentType.getType(), linkId));

                Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions"
                        + ", positionInfo " + position + " has " + linkId);
            }
        }

        // 数据打印
        Logger.i("HostWithGuestLayoutConfig", "getCohostWithGuestPositions, positionInfoMap: " + positionInfoMap);

        // Positions with no user are absent from the map rather than mapped to placeholders.
        return positionInfoMap;
    }
}
