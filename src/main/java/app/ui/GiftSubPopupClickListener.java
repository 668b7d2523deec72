/*
 * Dialog action that opens the subscription page for the room when one is known, then logs a click
 * event and closes the dialog. The event is sent even when room is null, with anchor_id then null
 * too; room_id comes from the separately held roomId, not from room.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GiftSubPopupClickListener implements DialogActionCallback {
    public final Context context;
    public final Room room;
    public final Long roomId;

    @Override
    public final void onAction(DialogInterface dialog) {
        EventLogBuilder eventLogBuilderCreateEvent;
        Room room = this.room;
        if (room != null) {
            Context context = this.context;
            ((ISubscribeService) ServiceLocator26.getService(ISubscribeService.class)).prepare();
            SubscribeRouter.openUriFromRoom(context, room, "gift_sub_popup", null);
        }
        eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_popup_detail_click");
        Room room2 = this.room;
        Long anchorId = null;
        if (room2 != null) {
            User owner = room2.getOwner();
            if (owner != null) {
                anchorId = owner.getId();
            }
        }
        eventLogBuilderCreateEvent.putValue(anchorId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(this.roomId, "room_id");
        // The current user id is logged as a string, so 123 becomes "123".
        eventLogBuilderCreateEvent.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        eventLogBuilderCreateEvent.eventLogger();
        // Dismissal comes last, after the event has been emitted.
        dialog.dismiss();
    }

    public GiftSubPopupClickListener(Room room, Long roomId, Context context) {
        this.room = room;
        this.roomId = roomId;
        this.context = context;
    }
}
