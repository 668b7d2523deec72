/*
 * Toolbar behavior for an event promotion entry that logs show and click events and, on click,
 * requests an anchor selection response for the current room. onPanelOpen must run first: it
 * stores the data channel and the room read from it, which onShow and onClick rely on. The request
 * goes to one of two API services depending on the host region, runs on the IO scheduler and
 * delivers its result on the main thread. Most of the other toolbar callbacks do nothing.
 */
package app.ui;

import Y.ActionConsumer5;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.api.LiveEventDescCardApi;
import com.bytedance.android.livesdk.api.LiveEventDescCardMApi;
import com.bytedance.android.livesdk.api.LiveEventResponse;
import com.bytedance.android.livesdk.dataChannel.LiveEventCardStartTimeChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EventPromotionBehavior implements WidgetListener {
    /**
     * Null until onPanelOpen stores it. The log events take their channel fields from it, and
     * onClick reads the event card start time from it.
     */
    public DataChannel channel;

    public final Context context;
    /**
     * Taken from the channel in onPanelOpen. When it is null, the owner id and the room id reach
     * the API as the text "null", because String.valueOf of a null Long gives that string.
     */
    public Room room;

    @Override
    public final void onShow() {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_event_promotion");
        event.setDataChannelLogs(channel);
        event.putValue("show", "type");
        event.send();
    }

    public EventPromotionBehavior(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_event_promotion");
        event.setDataChannelLogs(channel);
        event.putValue("click", "type");
        event.send();
        // The start time stays 0 when the channel or its stored value is missing.
        int l = 0;
        DataChannel dataChannel = channel;
        if (dataChannel != null) {
            Long l2 = (Long) dataChannel.cd0(LiveEventCardStartTimeChannel.class);
            if (l2 != null) {
                l = (int) l2.longValue();
            }
        }
        try {
            ListenerMarker host = ServiceLocator26.getService(IHostAppContext.class);
            Observable4<LiveEventResponse> anchorSelectionResponse;
            // The first API is used only when the host context service exists and reports that it
            // is not in the musically region. A missing service or that region selects the M API.
            if (host != null && !ServiceLocator26.getService(IHostAppContext.class).isInMusicallyRegion()) {
                LiveEventDescCardApi liveEventDescCardApi = (LiveEventDescCardApi) ServiceLocator12.getInstance().getService(LiveEventDescCardApi.class);
                Room room2 = room;
                String valueOf = String.valueOf(room2 != null ? Long.valueOf(room2.getOwnerUserId()) : null);
                Room room3 = room;
                // Both branches pass the same arguments: owner id, the fixed values 4, 0 and 2,
                // the start time, and the room id as text.
                anchorSelectionResponse = liveEventDescCardApi.getAnchorSelectionResponse(valueOf, 4, 0, 2, l, String.valueOf(room3 != null ? Long.valueOf(room3.getId()) : null));
            } else {
                LiveEventDescCardMApi liveEventDescCardMApi = (LiveEventDescCardMApi) ServiceLocator12.getInstance().getService(LiveEventDescCardMApi.class);
                Room room4 = room;
                String valueOf2 = String.valueOf(room4 != null ? Long.valueOf(room4.getOwnerUserId()) : null);
                Room room5 = room;
                anchorSelectionResponse = liveEventDescCardMApi.getAnchorSelectionResponse(valueOf2, 4, 0, 2, l, String.valueOf(room5 != null ? Long.valueOf(room5.getId()) : null));
            }
            // The success handler is an ActionConsumer5 built with this behavior and 2. Errors go
            // to ToolbarPromotionErrorLogger.
            anchorSelectionResponse.subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.main()).subscribe(new ActionConsumer5(this, 2), ToolbarPromotionErrorLogger.INSTANCE);
        } catch (Exception exc) {
            // An exception while looking up services or subscribing is only logged, so the click
            // event has already been sent but no request follows.
            Logger26.error("ToolbarEventPromotionBehavior", exc);
        }
    }

    @Override
    public final void onPanelClose(ToolbarView toolbarView, DataChannel dataChannel) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onPanelOpen(ToolbarView toolbarView, DataChannel dataChannel) {
        // Called again with a new channel, this replaces both the channel and the room used by
        // later show and click calls.
        channel = dataChannel;
        room = RoomChannelUtil.getRoom(dataChannel);
    }

    @Override
    public final void bindChannel(DataChannel dataChannel) {
    }

    @Override
    public final void onMenuShown() {
    }

    @Override
    public final boolean isExpanded() {
        return true;
    }

    @Override
    public final void onChannelChanged(DataChannel dataChannel) {
    }

    @Override
    public final void setEnabledState(boolean z) {
    }

    @Override
    public final long getDuration() {
        return 500L;
    }

    @Override
    public final boolean isAnimating() {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
