/*
 * Moves tracking data between feed items and the rooms they wrap: the feed-level log_pb onto
 * items, an item's log_pb and request id onto its room and owner, and missing card data from
 * getRoom. Each method does nothing on null or empty input.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedItemUtils {
    public static final int DEFAULT_TYPE = 0;

    // Copies the feed's log_pb onto every item of the result.
    public static void fillLogPb(ConfigSource3 result) {
        // Needs a non-empty list and an extra; a null log_pb leaves items untouched instead of
        // writing the text "null" through String.valueOf.
        if (!CollectionUtils3.isEmpty(result.items) && result.extra != null) {
            List list = result.items;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FeedItem item = (FeedItem) it.next();
                    if (!(result.extra == null || result.extra.getLogPb() == null)) {
                        FeedExtra extra1 = result.extra;
                        item.logPb = String.valueOf(extra1 != null ? extra1.getLogPb() : null);
                    }
                }
            }
        }
    }

    public static void fillRoomLogPb(FeedItem feedItem) {
        if (feedItem != null) {
            int type = feedItem.type;
            // Only item types 1, 2 and 19 are handled, and then only when the card data is a Room.
            if (type == 1 || type == 2 || type == 19) {
                RoomCardData feedCardData = feedItem.item;
                if (feedCardData instanceof Room) {
                    Room room = (Room) feedCardData;
                    room.setLog_pb(feedItem.logPb);
                    if (room.getOwner() != null) {
                        room.getOwner().setLogPb(feedItem.logPb);
                    }
                    // The item's resId becomes the room's request id.
                    room.setRequestId(feedItem.resId);
                }
            }
        }
    }

    public static void fillRoomList(List list) {
        if (!CollectionUtils3.isEmpty(list)) {
            // The list is cast to ArrayList of FeedItem before iterating.
            Iterator it = ((ArrayList<FeedItem>) list).iterator();
            while (it.hasNext()) {
                FeedItem item = (FeedItem) it.next();
                // Only empty card slots are filled; if getRoom throws, the error is reported, the
                // item stays empty and the loop goes on.
                if (item.item == null) {
                    try {
                        item.item = item.getRoom();
                    } catch (Exception e) {
                        ViewUtils5.reportError(e);
                    }
                }
            }
        }
    }
}
