/*
 * Sends push-stream status and event-tracking reports upstream through the live host Ws manager.
 * Both methods serialize a message and, only when serialization yields bytes, wrap them in an
 * UpLinkMessageParam and hand it to the manager taken from the IHostNetwork service; a null result
 * sends nothing and reports no error.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.StreamStatusReqMessage;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

import webcast.api.room.EventTrackingReportReqMessage;

/**
 * 直播推流状态发送器
 * 负责将直播推流状态变化上报到房间
 */
public final class LiveStreamStatusSender {
    /**
     * 发送直播推流状态
     */
    public static final void sendStreamStatus(int status, long roomId, 
                                       long streamId, long timestamp) {
        // The four arguments are copied one-to-one into the request message.
        var message = new StreamStatusReqMessage();
        message.roomId = roomId;
        message.status = status;
        message.streamId = streamId;
        message.timestamp = timestamp;

        var byteArray = AbsInfoSerializer.serialize(message);
        if (byteArray != null) {
            // The second argument tags the message kind: 3 here, 4 for event tracking.
            var upLinkMessageParam = new UpLinkMessageParam(byteArray, 3);
            // The cast requires the service to return a LiveHostWsManager2; anything else throws
            // ClassCastException.
            var liveHostWsManager = ((IHostNetwork)ServiceLocator26.getService(IHostNetwork.class)).getLiveHostWsManager();
            ((LiveHostWsManager2)liveHostWsManager).sendMessage(upLinkMessageParam);
        }
    }

    /**
     * 发送埋点数据到房间
     */
    public static final void sendEventTracking(EventTrackingReportReqMessage message) {
        var byteArray = AbsInfoSerializer.serialize(message);
        if (byteArray != null) {
            var upLinkMessageParam = new UpLinkMessageParam(byteArray, 4);
            var liveHostWsManager = ((IHostNetwork)ServiceLocator26.getService(IHostNetwork.class)).getLiveHostWsManager();
            ((LiveHostWsManager2)liveHostWsManager).sendMessage(upLinkMessageParam);
        }
    }
}
