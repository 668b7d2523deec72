/*
 * Adds link-mic statistics to a tracking parameter map, but only for viewers who are not the room
 * owner and only when a current room exists. It always adds the linker mode. When the
 * multi-host-with-guest feature is on, it also adds connection and guest counts, and with the
 * phase-2 tracking option a guest id list.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2EventTrackingOpt;
import com.bytedance.android.livesdk.model.linksetting.CoHost;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import webcast.data.LinkmicGuestUser;

public final class HostWithGuestTracker {
    public static final Map<Long, MultiHostGuestUser> guestCache = new LinkedHashMap<>();
    public static int guestVersion = 0;
    public static final Map<Long, MultiHostGuestUser> hostGuests = new LinkedHashMap<>();

    /**
     * At runtime map must be a HashMap of strings, because it is cast to one before the first put.
     */
    public static void addLinkStatsParams(Map map) {
        String linkerMode;
        if (!CohostUtils.isCurrentUserOwner()) {
            Logger.logInfo("HostWithGuestTracking", "overwriteDataWithRoomEnterForAudience");
            Room room = CohostUtils.getRoom();
            if (room != null) {
                RoomLinkInfo linkMicInfo = room.getLinkMicInfo();
                if (linkMicInfo != null) {
                    // When the room has no link info, the mode is recorded as "0".
                    linkerMode = String.valueOf(linkMicInfo.linkerMode);
                } else {
                    linkerMode = String.valueOf(0);
                }
                HashMap<String, String> params = (HashMap<String, String>) map;
                params.put("linker_mode", linkerMode);
                if (MultiHostWithGuestAbConfig.isMainFeatureEnabled()) {
                    // The connection count comes from CohostUtils.getLinkedUsers for the current
                    // room.
                    params.put("current_connection_cnts", String.valueOf(CohostUtils.getLinkedUsers(room).size()));
                    MultiLiveUserSettings multiLiveUserSettings = room.multiLiveUserSettings;
                    CoHost coHost;
                    Map<Long, LinkmicGuestUser> linkedGuestUsers;
                    // If any link in the settings → coHost → linkedGuestUsers chain is null, an
                    // empty map stands in, so both_guest_cnt becomes "0" and no guests are
                    // counted.
                    if (multiLiveUserSettings == null || (coHost = multiLiveUserSettings.coHost) == null || (linkedGuestUsers = coHost.linkedGuestUsers) == null) {
                        linkedGuestUsers = new LinkedHashMap<>();
                    }
                    params.put("both_guest_cnt", String.valueOf(linkedGuestUsers.size()));
                    // guest_cnt is written only for linker modes 2 and 3. It counts the guests
                    // whose roomId equals this room's id; for example, three guests with two in
                    // this room give "2".
                    if (Integer.parseInt(linkerMode) == 2 || Integer.parseInt(linkerMode) == 3) {
                        int guestCount;
                        if (!linkedGuestUsers.isEmpty()) {
                            guestCount = 0;
                            for (Map.Entry<Long, LinkmicGuestUser> entry : linkedGuestUsers.entrySet()) {
                                if (entry.getValue().roomId == room.getId()) {
                                    guestCount += 1;
                                }
                            }
                        } else {
                            guestCount = 0;
                        }
                        params.put("guest_cnt", String.valueOf(guestCount));
                    }
                    if (CohostWithGuestPhase2EventTrackingOpt.INSTANCE.isEnabled()) {
                        ArrayList<Long> guestIds = new ArrayList<>(IterableUtils.collectionSizeOrDefault(linkedGuestUsers.values(), 10));
                        for (LinkmicGuestUser linkmicGuestUser : linkedGuestUsers.values()) {
                            guestIds.add(Long.valueOf(linkmicGuestUser.userId));
                        }
                        // ArrayList.toString formats the ids, for example "[101, 202]", in the
                        // map's iteration order. The same string fills both keys.
                        String guestIdList = guestIds.toString();
                        params.put("guest_id_list", guestIdList);
                        params.put("accu_guest_id_list", guestIdList);
                    }
                }
            }
        }
    }
}
