/*
 * Passes a callback to one of three handlers, chosen by a fixed type code, using the target object
 * and two strings captured at construction. Handlers 0 and 1 find a live stream core, first from
 * the global DataChannel and then from the fragment's stream controller, and call startPublish
 * with the two strings. Handler 2 opens a fans club join dialog. All three ignore the callback
 * value.
 */
package Y;

import app.ui.CaptureEngine;
import app.ui.Consumer2;
import app.ui.LiveCoreServiceKey;
import app.ui.LiveStreamBase;
import app.ui.LiveStreamController;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public class SubscribeSeiConsumer implements Consumer2 {
    // Selects the handler that accept() runs.
    public final int type;
    /**
     * A LiveBroadcastFragment, VoiceChatBroadcastFragment or FansClubViewModel, matching the type
     * code.
     */
    public Object target;
    public String roomId;
    public String userId;

    /**
     * Arguments map in order to target, roomId and userId, with the type code last.
     */
    public SubscribeSeiConsumer(Object obj, String str, String str2, int i) {
        this.type = i;
        this.target = obj;
        this.roomId = str;
        this.userId = str2;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        // Codes other than 0 to 2 return without action.
        switch (this.type) {
            case 0:
                sendSeiForLiveBroadcast(this, obj);
                return;
            case 1:
                sendSeiForVoiceChat(this, obj);
                return;
            case 2:
                showFansClubJoinDialog(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Prefers the live core registered under LiveCoreServiceKey; when no engine or no core is
     * found, it falls back to the fragment's controller. A missing controller closes the trace and
     * returns early, and a controller with no core skips publishing, so startPublish runs at most
     * once and only on a non-null core.
     */
    public static final void sendSeiForLiveBroadcast(SubscribeSeiConsumer consumer, Object obj) {
        LiveStreamBase resolvedLiveCore;
        LiveStreamBase liveCore;
        TraceLogger.begin("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
        CaptureEngine captureEngine = (CaptureEngine) DataChannelGlobal.INSTANCE.get(LiveCoreServiceKey.class);
        if (captureEngine == null || (liveCore = captureEngine.getLiveCore()) == null) {
            LiveStreamController liveStreamController = ((LiveBroadcastFragment) consumer.target).liveStreamController;
            if (liveStreamController == null) {
                TraceLogger.end("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
                return;
            }
            resolvedLiveCore = liveStreamController.liveCore;
        } else {
            resolvedLiveCore = liveCore;
        }
        if (resolvedLiveCore != null) {
            // The boolean, int and string arguments are fixed; only the two captured strings vary
            // between calls.
            resolvedLiveCore.startPublish(consumer.roomId, false, false, consumer.userId, 1, "1");
        }
        TraceLogger.end("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
    }

    /**
     * Same lookup and publish as sendSeiForLiveBroadcast, reading the controller from a
     * VoiceChatBroadcastFragment instead.
     */
    public static final void sendSeiForVoiceChat(SubscribeSeiConsumer consumer, Object obj) {
        LiveStreamBase resolvedLiveCore;
        LiveStreamBase liveCore;
        TraceLogger.begin("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
        CaptureEngine captureEngine = (CaptureEngine) DataChannelGlobal.INSTANCE.get(LiveCoreServiceKey.class);
        if (captureEngine == null || (liveCore = captureEngine.getLiveCore()) == null) {
            LiveStreamController liveStreamController = ((VoiceChatBroadcastFragment) consumer.target).liveStreamController;
            if (liveStreamController == null) {
                TraceLogger.end("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
                return;
            }
            resolvedLiveCore = liveStreamController.liveCore;
        } else {
            resolvedLiveCore = liveCore;
        }
        if (resolvedLiveCore != null) {
            resolvedLiveCore.startPublish(consumer.roomId, false, false, consumer.userId, 1, "1");
        }
        TraceLogger.end("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
    }

    /**
     * Builds dialog parameters from roomId with a fixed second argument, then shows the dialog,
     * passing userId and roomId again along with them.
     */
    public static final void showFansClubJoinDialog(SubscribeSeiConsumer consumer, Object obj) {
        TraceLogger.begin("FansClubViewModel@394b.showFansClubJoinDialog$1");
        FansClubViewModel fansClubViewModel = (FansClubViewModel) consumer.target;
        fansClubViewModel.showJoinDialog(fansClubViewModel.getJoinDialogParams(consumer.roomId, "0"), consumer.userId, consumer.roomId, true);
        TraceLogger.end("FansClubViewModel@394b.showFansClubJoinDialog$1");
    }
}
