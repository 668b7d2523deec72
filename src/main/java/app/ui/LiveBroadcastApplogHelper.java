/*
 * Collects broadcast analytics. As a message listener it logs each like or chat message's latency,
 * receive time minus client send time, counts it in AudienceStats and feeds a per-type running
 * average. The first message of a window posts a one-minute delayed task that reports and resets
 * that average. It also sends the end-live page duration event, filling the resume scene, live
 * type, try-mode flag, entry source and room data from the weakly held data channel, and finishes
 * the shared duration recorder. The channel reference starts empty; channel-derived fields then
 * fall back to defaults.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorApplogOpt;
import com.bytedance.android.livesdk.model.Creator;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.lang.ref.WeakReference;

public final class LiveBroadcastApplogHelper implements OnMessageListener {
    public static final LiveBroadcastApplogHelper INSTANCE = new LiveBroadcastApplogHelper();
    /**
     * Held weakly; every read goes through get() and may return null, so each use checks or
     * tolerates null.
     */
    public static WeakReference<DataChannel> dataChannelRef = new WeakReference<>(null);
    /**
     * One recorder shared by every end-live report: attached to the event, then finished after
     * sending.
     */
    public static final DurationRecorder durationRecorder = new DurationRecorder(DurationStartMode.SINGLE_START);
    /**
     * Like and chat samples use separate windows, each reset by its own delayed task.
     */
    public static final MessageLatencyStats likeStats = new MessageLatencyStats();
    public static final MessageLatencyStats chatStats = new MessageLatencyStats();

    @Override
    public final void onMessage(IMessage message) {
        if (message instanceof LikeMessage) {
            // The pooled builder is handed back by toStringAndRelease, so it must not be reused
            // after that call.
            StringBuilder builder = StringBuilderPool.newBuilder().append("like: ");
            Logger.i("LiveApplog",
                    StringBuilderPool.toStringAndRelease(builder.append(((BaseMessage) message).receiveTime - ((BaseMessage) message).baseMessage.clientSendTime)));
            // Codes 1 and 2 here match the interactive types the like and chat tasks report.
            AudienceStats.record(1);
            // The first sampled message schedules the report one minute later.
            if (likeStats.updateLatency((BaseMessage) message)) {
                MainThreadHandler.postDelayed(LikeMessageTask.INSTANCE, 60_000);
            }
        } else if (message instanceof ChatMessage) {
            StringBuilder builder = StringBuilderPool.newBuilder().append("chat: ");
            Logger.i("LiveApplog",
                    StringBuilderPool.toStringAndRelease(builder.append(((BaseMessage) message).receiveTime - ((BaseMessage) message).baseMessage.clientSendTime)));
            AudienceStats.record(2);
            if (chatStats.updateLatency((BaseMessage) message)) {
                MainThreadHandler.postDelayed(ChatMessageTask.INSTANCE, 60_000);
            }
        }
    }

    /**
     * r_alert_error_code is logged as given; room may be null, in which case room_id and anchor_id
     * are left out.
     */
    public static void logEndLivePageDuration(int rAlertErrorCode, boolean isFinshLoadSuccess, Room room) {
        if (!LiveAnchorApplogOpt.INSTANCE.enable()) {
            return;
        }
        int resumeScene;
        // Resume scene priority: flag four gives 4, then flag two gives 2, then the creator's
        // roomContinue; a missing channel, room or creator gives 0.
        if (ResumeSceneFlags.resumeSceneFour) {
            resumeScene = 4;
        } else if (ResumeSceneFlags.resumeSceneTwo) {
            resumeScene = 2;
        } else {
            DataChannel dataChannel = dataChannelRef.get();
            if (dataChannel != null) {
                Room currentRoom = LiveUtilsKt.getRoom(dataChannel);
                if (currentRoom != null) {
                    Creator creator = currentRoom.creator;
                    if (creator != null) {
                        resumeScene = creator.roomContinue;
                    } else {
                        resumeScene = 0;
                    }
                } else {
                    resumeScene = 0;
                }
            } else {
                resumeScene = 0;
            }
        }
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_endlive_page_duration");
        builder.setDataChannelLogs(dataChannelRef.get());
        DataChannel dataChannel = dataChannelRef.get();
        builder.putValue(dataChannel != null ? LiveTypeUtils.getLiveType(dataChannel) : null, "live_type");
        builder.putValue(resumeScene, "resume_scene");
        DataChannel dataChannel1 = dataChannelRef.get();
        // is_try_mode falls back to 0 when no channel is held.
        builder.putValue(dataChannel1 != null ? LiveUtilsKt.isAnchorWithFlag(dataChannel1) : Integer.valueOf(0), "is_try_mode");
        builder.putValue(EnterFromUtils.getEnterFrom(dataChannelRef.get()), "enter_from");
        builder.putValue(rAlertErrorCode, "r_alert_error_code");
        // r_error_code is always sent as 0.
        builder.putValue(0, "r_error_code");
        builder.putValue(LiveUtilsKt.isTrue(isFinshLoadSuccess) ? 1 : 0, "is_finsh_load_success");
        if (room != null) {
            builder.putValue(room.getId(), "room_id");
            builder.putValue(room.getOwnerUserId(), "anchor_id");
        }
        // The recorder is attached before send so its duration goes into this event, and finished
        // only after the event is sent.
        durationRecorder.attach(builder);
        builder.send();
        durationRecorder.finish();
    }
}
