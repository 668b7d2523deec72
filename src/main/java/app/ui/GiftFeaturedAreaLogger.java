/*
 * Logs featured-area edit button show and click events. Each report creates the event, applies
 * channel globals and adds anchor, room and entry-source fields. It then adds the button type, the
 * featured gift id list and its size, and finally sends the event through eventLogger.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

public final class GiftFeaturedAreaLogger {
    public static final int DEFAULT_ID = 0;

    public static void reportEditButtonShow(String str, List list) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("featured_area_edit_button_show");
        createEvent.setChannelGlobals();
        addCommonParams(createEvent);
        // putValue takes the value first and the key second.
        createEvent.putValue(str, "button_type");
        createEvent.putValue(list, "featured_gift_id_set");
        // list must be non-null, since its size is read here.
        createEvent.putValue(list.size(), "featured_gift_cnt");
        createEvent.eventLogger();
    }

    public static void reportEditButtonClick(String str, List list) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("featured_area_edit_button_click");
        createEvent.setChannelGlobals();
        addCommonParams(createEvent);
        createEvent.putValue(str, "button_type");
        createEvent.putValue(list, "featured_gift_id_set");
        createEvent.putValue(list.size(), "featured_gift_cnt");
        createEvent.eventLogger();
    }

    public static void addCommonParams(EventLogBuilder eventLogBuilder) {
        User owner;
        Long l = null;
        long anchorId;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null && (owner = room.getOwner()) != null) {
            // Without a room or an owner, anchor_id is logged as 0.
            anchorId = owner.getId();
        } else {
            anchorId = 0L;
        }
        eventLogBuilder.putValue(anchorId, "anchor_id");
        if (room != null) {
            // room_id stays null when there is no current room.
            l = Long.valueOf(room.getId());
        }
        eventLogBuilder.putValue(l, "room_id");
        eventLogBuilder.putValue(GiftRepositoryHolder.repository.enterFrom, "gift_enter_from");
        // startEvent runs here, before the callers add their button fields.
        eventLogBuilder.startEvent();
    }
}
