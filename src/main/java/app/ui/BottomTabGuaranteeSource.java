/*
 * Picks a fallback live room for the bottom tab by walking the configured data source map, whose
 * keys name a source and whose integer values are passed to that source. nextItem returns the
 * first room found, wrapped in an item type that knows how to release it later. hasData walks the
 * same map and only reports whether some source looks able to yield a room. Both methods give
 * nothing when the setting is disabled, and both hand the shared shownRoomIds set to the lookups
 * that take it.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabGuaranteeDataConfigSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostWatch;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class BottomTabGuaranteeSource extends FollowDataSource {
    public static final BottomTabGuaranteeSource INSTANCE = new BottomTabGuaranteeSource();

    @Override // app.ui.AbstractGuaranteeSource
    public GuaranteeItem nextItem() {
        if (!LiveBottomTabGuaranteeDataConfigSetting.enable()) {
            return null;
        }
        // Sources are tried in config order; the first one that yields a room wins.
        for (Map.Entry<String, Integer> entry : LiveBottomTabGuaranteeDataConfigSetting.getConfig().dataSourceList.entrySet()) {
            String str = entry.getKey();
            int hashCode = str.hashCode();
            // Each branch checks the key's hash and then equals, so only the exact keys
            // follow_data, inner_feed and fyp_preview_card match; any other key is ignored and the
            // loop moves on to the next entry.
            if (hashCode != 1530571817) {
                if (hashCode != 823186919) {
                    if (hashCode == 1596134264 && str.equals("follow_data")) {
                        // findFollowItem uses the entry value as the follow cache's maximum age in
                        // uptime milliseconds and also passes it to the persisted pair loader.
                        GuaranteeItem followItem = FollowDataSource.findFollowItem(((Number) entry.getValue()).intValue());
                        if (followItem != null) {
                            return followItem;
                        }
                    }
                } else if (str.equals("inner_feed")) {
                    Room room = RoomCache.getRoomInfo(RoomSourceType.INNER_FEED, AbstractGuaranteeSource.shownRoomIds, ((Number) entry.getValue()).intValue());
                    // A room id of zero or less counts as no room, so the loop falls through to
                    // the next configured source.
                    if (room != null && room.getId() > 0) {
                        return new InnerFeedItem(room);
                    }
                }
            } else if (str.equals("fyp_preview_card")) {
                // The host watch service receives the shown ids and the entry value; a null room
                // falls through to the next source.
                Room unreadLiveCard = ServiceManager.getService(IHostWatch.class).getUnreadLiveCard(AbstractGuaranteeSource.shownRoomIds, ((Number) entry.getValue()).intValue());
                if (unreadLiveCard != null) {
                    return new PreviewCardItem(unreadLiveCard);
                }
            }
        }
        return null;
    }

    @Override // app.ui.AbstractGuaranteeSource
    public boolean hasData() {
        if (!LiveBottomTabGuaranteeDataConfigSetting.enable()) {
            return false;
        }
        Map<String, Integer> map = LiveBottomTabGuaranteeDataConfigSetting.getConfig().dataSourceList;
        // Uptime is read once, so every follow cache age check in this loop compares against the
        // same instant.
        long uptimeMillis = SystemClock.uptimeMillis();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int hashCode = key.hashCode();
            if (hashCode != 1530571817) {
                if (hashCode != 823186919) {
                    if (hashCode == 1596134264 && key.equals("follow_data")) {
                        SkylightCache.refreshCurrentUser();
                        FollowCacheData followCacheData = SkylightCache.followCache;
                        // Example: with value 60000, a cache stored 30000 ms ago is fresh and its
                        // rooms are checked, while one stored 90000 ms ago is skipped and only the
                        // persisted pairs below can count.
                        if (followCacheData != null && uptimeMillis - followCacheData.cacheInfo.cacheTime < ((Number) entry.getValue()).intValue()) {
                            List roomList = followCacheData.roomList;
                            if (roomList != null) {
                                for (Room room : (List<Room>) roomList) {
                                    if (!AbstractGuaranteeSource.shownRoomIds.contains(room.getId())) {
                                        return true;
                                    }
                                }
                            }
                        }
                        // Any persisted pair whose first string is valid counts as data here; the
                        // string is not parsed into a room.
                        List loadPairs = SkylightCache.loadPairs(((Number) entry.getValue()).intValue());
                        if (loadPairs != null) {
                            for (Pair pair : (List<Pair>) loadPairs) {
                                if (StringUtils13.isValid((String) pair.getFirst())) {
                                    return true;
                                }
                            }
                        }
                    }
                } else if (key.equals("inner_feed")) {
                    // Uses the same inner feed lookup and id check as nextItem, so both methods
                    // agree for this source.
                    int intValue = ((Number) entry.getValue()).intValue();
                    Room roomInfo = RoomCache.getRoomInfo(RoomSourceType.INNER_FEED, AbstractGuaranteeSource.shownRoomIds, intValue);
                    if (roomInfo != null && roomInfo.getId() > 0) {
                        return true;
                    }
                }
            } else if (key.equals("fyp_preview_card")) {
                Long unreadCount = ServiceManager.getService(IHostWatch.class).hasUnreadLiveCard(AbstractGuaranteeSource.shownRoomIds, ((Number) entry.getValue()).intValue());
                // A null or non-positive unread count means there is no card, so the loop
                // continues.
                if (unreadCount != null && unreadCount.longValue() > 0) {
                    unreadCount.longValue();
                    return true;
                }
            }
        }
        return false;
    }
}
