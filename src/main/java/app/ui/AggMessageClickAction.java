/*
 * Logs a click on a source 6 (aggregated) room message, with anchor, room, scene, the viewer's
 * role and the current user id. Clicks on messages with any other source do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.userservice.UserService;

public final class AggMessageClickAction implements MessageAction {

    public final RoomMessageItem item;
    public AggMessageClickAction(RoomMessageItem item) {
        this.item = item;
    }

    @Override
    public final void performAction() {
        if (((RoomMessage) item.message).source == 6) {
            LogEvent event = EventLogBuilder.newBuilder("livesdk_interaction_aggmessage_click");
            event.setChannelGlobals();
            event.putValue(item.getAnchorId(), "anchor_id");
            event.putValue(item.getRoomId(), "room_id");
            event.putValue(((RoomMessage) item.message).scene, "msg_type");
            // Anchor is checked before admin, so a user who is both is logged as "anchor".
            event.putValue(item.isAnchor() ? "anchor" : item.isAdmin() ? "admin" : "viewer", "user_type");
            event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            event.eventLogger();
        }
    }
}
