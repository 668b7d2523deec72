/*
 * Callback for a subscription-info request made on behalf of a preview fans club widget. On
 * success it stores the response in the widget's data channel, and it publishes the response's
 * qualification flag to the global channel. It then shows the widget only if the room creation
 * info currently in that channel passes canShowEntrance. Errors are ignored, leaving both channels
 * and the widget's visibility as they were.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFansClubWidget;
import com.bytedance.android.livesdk.dataChannel.HasOptInSubData;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel;
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class FansClubSubInfoCallback implements SubInfoCallback {
    public final PreviewFansClubWidget widget;

    public FansClubSubInfoCallback(PreviewFansClubWidget previewFansClubWidget) {
        this.widget = previewFansClubWidget;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess(GetSubInfoResponse getSubInfoResponse) {
        // The response is stored even when it is null, before any qualification check is made.
        this.widget.dataChannel.put(SubInfoResponseChannel.class, getSubInfoResponse);
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        // A null response publishes false, so HasOptInSubData always receives a definite boolean.
        boolean qualified = false;
        if (getSubInfoResponse != null) {
            qualified = getSubInfoResponse.qualification;
        }
        global.set(HasOptInSubData.class, qualified);
        // Showing depends only on the room creation info read from the channel at this moment; the
        // response itself is not consulted here.
        if (PreviewFansClubWidget.canShowEntrance((RoomCreateInfo) this.widget.dataChannel.get(RoomCreateInfoChannel.class))) {
            this.widget.show();
        }
    }
}
