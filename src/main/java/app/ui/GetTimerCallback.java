/*
 * Handles the reply to fetching the subathon timer for the sticker widget. When the reply carries
 * a timer detail, it replaces the one cached on the room owner's subscribe info and is then
 * applied to the widget. A reply without a detail changes nothing, and only the trace section is
 * recorded.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdk.subscribe.model.GetSubTimerDetailResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GetTimerCallback<T> implements Consumer2 {
    public final SubscribeTimeStickerWidget widget;

    public GetTimerCallback(SubscribeTimeStickerWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubscribeTimeStickerWidget@5e0e.getSubathonTimer$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // The payload is read as GetSubTimerDetailResponse.Data, so a reply carrying any other
        // data type fails this cast.
        TimerDetail timerDetail = ((GetSubTimerDetailResponse.Data) baseResponse.data).timerDetail;
        if (timerDetail != null) {
            SubscribeTimeStickerWidget subscribeTimeStickerWidget = widget;
            Room room = subscribeTimeStickerWidget.room;
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
                    if (subscribeInfo != null) {
                        subscribeInfo.timerDetail = timerDetail;
                    }
                }
            }
            // This runs even when the room, owner or subscribe info is missing. The widget still
            // shows the fetched timer without a cached copy.
            subscribeTimeStickerWidget.applyTimerDetail(timerDetail, false);
        }
        TraceSection.end("SubscribeTimeStickerWidget@5e0e.getSubathonTimer$1");
    }
}
