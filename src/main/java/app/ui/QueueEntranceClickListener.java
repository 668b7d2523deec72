/*
 * Click listener on the subscription community dialog that starts the subscriber queue. It
 * triggers SubQueueInitialEvent on the fragment's data channel, sends the room id and queue
 * parameters to the PCS action handler, dismisses the dialog, and fills an event builder for the
 * queue entrance.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SubQueueInitialEvent;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public final class QueueEntranceClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;

    public QueueEntranceClickListener(SubscriptionCommunityFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        DataChannel dataChannel = this.fragment.dataChannel;
        if (dataChannel != null) {
            // Skipped when the fragment has no data channel; the dispatch below still runs.
            dataChannel.trigger(SubQueueInitialEvent.class);
        }
        PcsActionHandler actionHandler = ServiceLocator26.getService(IPcsService.class).getActionHandler();
        Context context = view.getContext();
        Room room = this.fragment.room;
        // A missing room sends 0 as the room id.
        long roomId = 0;
        if (room != null) {
            roomId = room.getId();
        }
        HashMap<String, String> params = new HashMap<>();
        // The current user's sec uid is sent as the anchor; the source page and the permission
        // flag are fixed strings.
        params.put("sec_anchor_id", UserService.getInstance().user().getCurrentUser().getSecUid());
        params.put("queue_source_page", "live_detail_subscription");
        params.put("has_sub_permission", "1");
        actionHandler.dispatchWithRoom(roomId, context, params);
        this.fragment.dismiss();
        LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_queue_entrance");
        eventBuilder.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "anchor_id");
        Room currentRoom = this.fragment.room;
        // room_id is logged as a Long, or as null when the room is missing, whereas the dispatch
        // above received 0 in that case.
        eventBuilder.putValue(currentRoom != null ? Long.valueOf(currentRoom.getId()) : null, "room_id");
        eventBuilder.putValue("live_detail_subscription", "queue_source_page");
        eventBuilder.putValue("click", "action_type");
    }
}
