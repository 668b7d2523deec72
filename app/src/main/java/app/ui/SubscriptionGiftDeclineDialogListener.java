/*
 * Logs a show event for the subscription-gift decline confirmation dialog. Each event carries the
 * room owner's id, the room id given at construction and the current user's id as a string.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Dialog onShow 监听：订阅礼物拒收确认弹窗曝光埋点。
 */
public final class SubscriptionGiftDeclineDialogListener implements DialogInterface.OnShowListener {
    public final Room room;
    public final Long roomId;

    /**
     * Either argument may be null; onShow then logs a null anchor_id or a null room_id.
     */
    public SubscriptionGiftDeclineDialogListener(Room room, Long roomId) {
        this.room = room;
        this.roomId = roomId;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscription_gift_decline_confirm_show");
        User owner;
        Room room = this.room;
        // Falls back to null when the room or its owner is missing, so a room without an owner
        // still logs the event.
        Long anchorId = room != null && (owner = room.getOwner()) != null ? owner.getId() : null;
        event.putValue(anchorId, "anchor_id");
        event.putValue(roomId, "room_id");
        Object userId = UserService.getInstance().user().getCurrentUserId();
        // The long id is boxed and then turned into a decimal string, so 12345 becomes "12345".
        event.putValue(String.valueOf(userId), "user_id");
        event.eventLogger();
    }
}
