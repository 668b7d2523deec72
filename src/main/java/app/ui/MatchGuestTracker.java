/*
 * Collects guest-watching statistics for a match in static state shared by all callers. start
 * resets every counter and map, records the room id and start times, and seeds the data from
 * guests already linked; startPunish opens the punish phase in the same way. While a phase is
 * open, guests are grouped by room in pkGuestMap or punishGuestMap, and each watch duration grows
 * by the gap between successive update calls. putAccumulatedGuests writes one phase's counts and
 * ids into a tracking map and then clears that phase.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MatchGuestTracker {

    public static long watchGuestDuration;
    public static long watchOwnGuestDuration;
    public static long roomId;
    public static long extraDuration;
    /**
     * Here -1 means not started; matchStartTime gates the watch updates through a
     * greater-than-zero check, and the phase times gate the guest lists through a
     * greater-than-minus-one check.
     */
    public static long matchStartTime = -1L;
    public static long punishStartTime = -1L;
    public static long pkStartTime = -1L;
    /**
     * Holds the timestamp of the previous watch update, -1 before the first; a duration is added
     * only once a positive earlier value exists.
     */
    public static long lastWatchGuestTime = -1L;
    public static long lastWatchOwnGuestTime = -1L;
    public static String matchInfo = "";

    /**
     * Maps a guest room id to the distinct guest user ids seen in that room during the PK phase;
     * the LinkedHashMap keeps rooms in insertion order.
     */
    public static final Map<Long, HashSet<Long>> pkGuestMap = new LinkedHashMap<>();

    public static final Map<Long, HashSet<Long>> punishGuestMap = new LinkedHashMap<>();

    public static void putAccumulatedGuests(Map map, boolean isPk) {
        // The whole report and reset is skipped unless
        // MultiHostWithGuestAbQualification.almostUseExp() is true.
        if (MultiHostWithGuestAbQualification.almostUseExp()) {
            Logger26.info("MatchWithGuestTracking",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("getAllAccumulatedGuests: ").append(isPk)));
            // accu_both_guest_cnt is the size of the flattened list of every room's set, while
            // accu_guest_cnt counts only the own room. Example: room A holds {1, 2}, room B holds
            // {3}, and roomId is A, giving 3 and 2.
            List<Long> guests = CollectionUtils2.flatten((isPk ? pkGuestMap : punishGuestMap).values());
            HashSet<Long> set = (isPk ? pkGuestMap : punishGuestMap).get(roomId);
            map.put("accu_both_guest_cnt", String.valueOf(guests.size()));
            map.put("accu_guest_cnt", String.valueOf(set != null ? set.size() : 0));
            map.put("accu_guest_id_list", IdListUtils.toIdList(guests).toString());
            Logger26.info("MatchWithGuestTracking",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("addWatchAccumulatedGuests: ").append(roomId)
                    .append(", ").append(guests.size()).append(", ").append(set != null ? Integer.valueOf(set.size()) : null)));
            // The phase just reported is reset, and its start time returns to -1. Its update
            // method then ignores guests until start or startPunish opens the phase again.
            if (!isPk) {
                punishStartTime = -1L;
                punishGuestMap.clear();
                return;
            }
            Logger26.info("MatchWithGuestTracking", "resetGuestMapForPK: ");
            pkStartTime = -1L;
            pkGuestMap.clear();
        }
    }

    public static boolean isVaild(long j) {
        Logger26.info("MatchWithGuestTracking",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("isVaild: duration ").append(j)));
        // Accepts durations from 0 up to but not including 3,000,000 (50000 * 60); negative or
        // larger values fail.
        if (j >= 0 && j < 50000 * 60) {
            return true;
        }
        return false;
    }

    public static void start() {
        Logger26.info("MatchWithGuestTracking", "start: ");
        Logger26.info("MatchWithGuestTracking", "reset: ");
        // Every match, watch and guest value is reset before the new start times are set, so
        // nothing from an earlier match carries over.
        matchStartTime = -1L;
        lastWatchGuestTime = -1L;
        lastWatchOwnGuestTime = -1L;
        watchGuestDuration = 0L;
        watchOwnGuestDuration = 0L;
        extraDuration = 0L;
        matchInfo = "";
        Logger26.info("MatchWithGuestTracking", "resetGuestMapForPK: ");
        pkStartTime = -1L;
        pkGuestMap.clear();
        punishStartTime = -1L;
        punishGuestMap.clear();
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
        // Falls back to 0 when no Room is on the global data channel.
        roomId = room != null ? room.getId() : 0L;
        // Both times must be set before the update calls below, because those calls do nothing
        // while the times are still -1.
        matchStartTime = TimeUtils5.oneTimeStamp();
        pkStartTime = TimeUtils5.oneTimeStamp();
        if (LiveInteractServices.getGuestLinkService().isLinking()) {
            // One timestamp serves both clocks. Since the last-watch times were just reset to -1,
            // these first updates only record the starting point.
            long now = TimeUtils5.oneTimeStamp();
            updateWatchGuest(now);
            // The own room also has linked guests
            if (!LiveInteractServices.getGuestLinkService().getRoomGuests(CohostUtils2.getCurrentRoomId()).isEmpty()) {
                updateWatchOwnGuest(now);
            }
            // Seeds the PK map with every guest currently linked.
            for (GuestInfo guest : LiveInteractServices.getGuestLinkService().getGuests()) {
                updateGuestListPK(guest);
            }
        }
    }

    public static void startPunish() {
        Logger26.info("MatchWithGuestTracking", "startPunish: ");
        // Must be set before the loop, because updateGuestListPunish ignores guests while
        // punishStartTime is -1. The punish map is not cleared here; only start and
        // putAccumulatedGuests clear it.
        punishStartTime = TimeUtils5.oneTimeStamp();
        if (LiveInteractServices.getGuestLinkService().isLinking()) {
            for (GuestInfo guest : LiveInteractServices.getGuestLinkService().getGuests()) {
                updateGuestListPunish(guest);
            }
        }
    }

    public static void updateGuestListPK(GuestInfo guest) {
        Logger26.info("MatchWithGuestTracking",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateGuestListPK: ").append(pkStartTime)
                .append(", ").append(guest.roomId).append(", ").append(guest.userId)));
        // A guest is recorded only while the PK phase is open and its room id is non-null; the set
        // keeps each user id once.
        if (pkStartTime > -1L) {
            Long guestRoomId = guest.roomId;
            if (guestRoomId != null) {
                long longValue = guestRoomId;
                // Creates the room's set the first time that room appears.
                if (pkGuestMap.get(longValue) == null) {
                    pkGuestMap.put(longValue, new HashSet<>());
                }
                HashSet<Long> set = pkGuestMap.get(longValue);
                if (set != null) {
                    set.add(guest.userId);
                }
            }
        }
    }

    public static void updateGuestListPunish(GuestInfo guest) {
        // Applies the same rules as updateGuestListPK, but to the punish phase and map.
        if (punishStartTime > -1L) {
            Long guestRoomId = guest.roomId;
            if (guestRoomId != null) {
                long longValue = guestRoomId;
                if (punishGuestMap.get(longValue) == null) {
                    punishGuestMap.put(longValue, new HashSet<>());
                }
                HashSet<Long> set = punishGuestMap.get(longValue);
                if (set != null) {
                    set.add(guest.userId);
                }
            }
        }
    }

    public static void updateWatchGuest(long now) {
        // Adds the gap since the previous call. For example, calls at 100 and then 160 add 60, and
        // the first call only stores 100. Nothing is counted until start sets matchStartTime.
        if (matchStartTime > 0L) {
            Logger26.info("MatchWithGuestTracking",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateWatchGuest: now ").append(now)));
            long last = lastWatchGuestTime;
            if (last > 0L) {
                watchGuestDuration += now - last;
            }
            lastWatchGuestTime = now;
        }
    }

    public static void updateWatchOwnGuest(long now) {
        // Uses the same stepping as updateWatchGuest, on the own-room clock.
        if (matchStartTime > 0L) {
            Logger26.info("MatchWithGuestTracking",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateWatchOwnGuest: now: ").append(now)));
            long last = lastWatchOwnGuestTime;
            if (last > 0L) {
                watchOwnGuestDuration += now - last;
            }
            lastWatchOwnGuestTime = now;
        }
    }
}
