/*
 * Handles the result of a pre-finish request for a live room in one of four ways, chosen by
 * switchIndex when the object is built. With a response (0 and 2), it works out a dialog title and
 * hands the finish type, confirm-box value and response data to a VoiceChatBroadcastFragment
 * dialog (0) or a CloseRoomHelper close (2). The fallbacks (1 and 3) ignore the result and use the
 * stored default title with the flag false. The constructors only store roomId, target,
 * defaultTitle and switchIndex, and accept reads them unchanged.
 */
package Y;

import X.CloseRoomHelper;
import X.Consumer2;
import X.FansClubPopupHelper;
import X.LiveUtilsKt;
import X.ServiceLocator22;
import X.ServiceLocator26;
import X.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

public class DialogResponseConsumer implements Consumer2 {
    /**
     * Fixed handler choice that accept reads on every call; any value outside 0 to 3 makes accept
     * do nothing.
     */
    public final int switchIndex;
    /**
     * Holds either a VoiceChatBroadcastFragment or a CloseRoomHelper; the handler picked by
     * switchIndex casts it to one of these, so the two must match.
     */
    public Object target;
    public String defaultTitle;
    public long roomId;

    /**
     * Both branches store the same three values, so the stored state does not depend on
     * switchIndex; target is cast to CloseRoomHelper only in cases 2 and 3, so this constructor
     * goes with those indexes.
     */
    public DialogResponseConsumer(long roomId, CloseRoomHelper helper, String defaultTitle, int switchIndex) {
        this.switchIndex = switchIndex;
        
        if (2 - switchIndex != 0) {
            this.target = helper;
            this.defaultTitle = defaultTitle;
            this.roomId = roomId;
            return;
        }
        this.defaultTitle = defaultTitle;
        this.target = helper;
        this.roomId = roomId;
    }

    /**
     * Goes with indexes 0 and 1, whose handlers cast target to VoiceChatBroadcastFragment; both
     * branches store the same values.
     */
    public DialogResponseConsumer(long roomId, VoiceChatBroadcastFragment fragment, String defaultTitle, int switchIndex) {
        this.switchIndex = switchIndex;
        
        if (switchIndex != 0) {
            this.target = fragment;
            this.defaultTitle = defaultTitle;
            this.roomId = roomId;
            return;
        }
        this.defaultTitle = defaultTitle;
        this.target = fragment;
        this.roomId = roomId;
    }

    public static final void acceptShowAdvancedDialog(DialogResponseConsumer consumer, Object result) {
        TraceLogger.begin("VoiceChatBroadcastFragment@4fc.showAdvancedDialog$4");
        BaseResponse res = (BaseResponse) result;
        String title = consumer.defaultTitle;
        // Finish type 4 notifies the room service before any dialog is shown.
        if (res != null && res.data != null && ((AnchorPreFinishData) res.data).finishType == 4) {
            ServiceLocator22.getRoomService().onPreFinish();
        }

        // A server-supplied confirm-box title replaces the default only when it is non-empty; an
        // empty string keeps defaultTitle.
        if (res != null && res.data != null && ((AnchorPreFinishData) res.data).confirmBox != null
                && ((AnchorPreFinishData) res.data).confirmBox.title != null) {
            title = ((AnchorPreFinishData) res.data).confirmBox.title.length() != 0 ? ((AnchorPreFinishData) res.data).confirmBox.title : title;
        }
        // The dialog below gets the resolved title, roomId, true, the finish type (0 when data is
        // missing), confirmBox.value (0 when there is no box) and the data itself, which can be
        // null even when res is not.
        if (res != null) {
            AnchorPreFinishData confirmBoxData = (AnchorPreFinishData) res.data;
            // For finish types 5 and 6 the server title is dropped again when checkFinishType is
            // false; for example, type 5 with a box title set and a false check shows
            // defaultTitle.
            boolean isShow = confirmBoxData != null && (confirmBoxData.finishType == 6 ||
                    confirmBoxData.finishType == 5);
            if (isShow) {
                ISubscribeService service = ServiceLocator26.getService(ISubscribeService.class);
                service.getSubscribeManager();
                if (LiveUtilsKt.isFalse(FansClubPopupHelper.checkFinishType(((AnchorPreFinishData) res.data).finishType))) {
                    title = consumer.defaultTitle;
                }
            }
        }
        ((VoiceChatBroadcastFragment) consumer.target).showDialog(title, consumer.roomId, true, res != null && res.data != null ? ((AnchorPreFinishData) res.data).finishType : 0, (res == null || res.data == null || ((AnchorPreFinishData) res.data).confirmBox == null) ? 0L : ((AnchorPreFinishData) res.data).confirmBox.value, res != null ? (AnchorPreFinishData) res.data : null);
        TraceLogger.end("VoiceChatBroadcastFragment@4fc.showAdvancedDialog$4");
    }

    public static final void acceptShowAdvancedDialogFallback(DialogResponseConsumer consumer, Object result) {
        // Runs on the failure path: result is not read, and showDialog gets defaultTitle, false,
        // finish type 0, value 0 and no data.
        TraceLogger.begin("VoiceChatBroadcastFragment@4fc.showAdvancedDialog$5");
        ((VoiceChatBroadcastFragment) consumer.target).showDialog(consumer.defaultTitle, consumer.roomId, false, 0, 0L, null);
        TraceLogger.end("VoiceChatBroadcastFragment@4fc.showAdvancedDialog$5");
    }

    /**
     * Uses the same title resolution as acceptShowAdvancedDialog, but the result goes to
     * closeRoom, which also gets the metrics map; a missing finish type is passed as null here,
     * not 0.
     */
    public static final void acceptCloseRoom(DialogResponseConsumer consumer, Object result) {
        TraceLogger.begin("CloseRoomHelper@fda8.onBackKeyPressed$4");
        BaseResponse res = (BaseResponse) result;
        String title = consumer.defaultTitle;
        if (res != null && res.data != null && ((AnchorPreFinishData) res.data).finishType == 4) {
            ServiceLocator22.getRoomService().onPreFinish();
        }
        if (res != null && res.data != null && ((AnchorPreFinishData) res.data).confirmBox != null && ((AnchorPreFinishData) res.data).confirmBox.title != null) {
            title = ((AnchorPreFinishData) res.data).confirmBox.title.length() != 0 ? ((AnchorPreFinishData) res.data).confirmBox.title : title;
        }
        if (res != null) {
            AnchorPreFinishData confirmBoxData = (AnchorPreFinishData) res.data;
            boolean isShow = confirmBoxData != null && (confirmBoxData.finishType == 6 || confirmBoxData.finishType == 5);
            if (isShow) {
                ISubscribeService service = ServiceLocator26.getService(ISubscribeService.class);
                service.getSubscribeManager();
                if (LiveUtilsKt.isFalse(FansClubPopupHelper.checkFinishType(((AnchorPreFinishData) res.data).finishType))) {
                    title = consumer.defaultTitle;
                }
            }
        }
        ((CloseRoomHelper) consumer.target).closeRoom(title, consumer.roomId, true, res != null && res.data != null ? ((AnchorPreFinishData) res.data).finishType : null, res != null && res.data != null ? ((AnchorPreFinishData) res.data).metricsMap : null, res == null || res.data == null || ((AnchorPreFinishData) res.data).confirmBox == null ? 0L : ((AnchorPreFinishData) res.data).confirmBox.value, res != null ? ((AnchorPreFinishData) res.data) : null);
        TraceLogger.end("CloseRoomHelper@fda8.onBackKeyPressed$4");
    }

    public static final void acceptCloseRoomFallback(DialogResponseConsumer consumer, Object result) {
        // Failure path for the close flow: result is ignored, and closeRoom gets defaultTitle,
        // false, finish type 0, and null metrics and data.
        TraceLogger.begin("CloseRoomHelper@fda8.onBackKeyPressed$5");
        ((CloseRoomHelper) consumer.target).closeRoom(consumer.defaultTitle, consumer.roomId, false, 0, null, 0L, null);
        TraceLogger.end("CloseRoomHelper@fda8.onBackKeyPressed$5");
    }

    @Override
    public final void accept(Object result) {
        // Cases 0 and 2 expect result to be a BaseResponse carrying AnchorPreFinishData, with null
        // tolerated; cases 1 and 3 never read it.
        switch (switchIndex) {
            case 0:
                acceptShowAdvancedDialog(this, result);
                return;
            case 1:
                acceptShowAdvancedDialogFallback(this, result);
                return;
            case 2:
                acceptCloseRoom(this, result);
                return;
            case 3:
                acceptCloseRoomFallback(this, result);
                return;
            default:
                return;
        }
    }
}
