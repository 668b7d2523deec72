/*
 * Instant-message listener that forwards host-board messages to the billboard service so that a
 * billboard appears on a live preview card. It reports a fixed business tag and the SYNC listener
 * type. For each HostBoardMessage that carries a board, it reads the widget's current feed item
 * state, converts its room struct to a Room and asks the lite service's billboard service to show
 * the board in the preview-card scene.
 */
package app.ui;

import com.bytedance.android.live.billboard.IBillboardService;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.model.message.HostBoardMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.feed.adapter.widget.billboard.LivePreviewBillboardWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.data.host_board.MultiHostBoard;

public final class BillboardMessageListener implements OnIMMessageListener {
    public final LivePreviewBillboardWidget widget;

    public BillboardMessageListener(LivePreviewBillboardWidget livePreviewBillboardWidget) {
        this.widget = livePreviewBillboardWidget;
    }

    @Override
    public final String messageListenerBizTag() {
        return "Billboard_Preview";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // Any other message type is ignored.
        if (!(iMessage instanceof HostBoardMessage)) {
            return;
        }
        MultiHostBoard multiHostBoard = ((HostBoardMessage) iMessage).board;
        if (multiHostBoard != null) {
            // The state is read when the message arrives, so the room used is whichever feed item
            // the widget holds at that moment, not the one present at registration.
            PreviewLiveContextData previewLiveContextData = this.widget.getFeedItemState();
            if (previewLiveContextData != null) {
                LiveRoomStruct liveRoomStruct = previewLiveContextData.roomStruct;
                if (liveRoomStruct != null) {
                    Room room = LiveRoomConverter.convert(liveRoomStruct);
                    // A null anywhere along the chain (state, room struct, converted room, lite
                    // service, billboard service) drops the message with no error.
                    if (room != null) {
                        LiveLiteService liteService = Live.getLiteService();
                        if (liteService != null) {
                            IBillboardService billboardService2 = liteService.getBillboardService();
                            if (billboardService2 != null) {
                                billboardService2.show(multiHostBoard, BillboardScene.PREVIEW_CARD, room);
                            }
                        }
                    }
                }
            }
        }
    }
}
