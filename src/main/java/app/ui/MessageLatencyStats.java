/*
 * Keeps a running mean of message delivery latency with a sample count and reports it as the room
 * interactive duration event under a caller-given interactive type, 1 for likes and 2 for chats in
 * LiveBroadcastApplogHelper. Callers zero count and averageLatency directly after reporting, which
 * starts a fresh window.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorApplogOpt;
import com.bytedance.android.livesdk.model.Creator;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MessageLatencyStats {
    public int count;
    public long averageLatency;

    // Running average of receive latency; true on the first sample.
    public final boolean updateLatency(BaseMessage message) {
        long latency = message.receiveTime - message.baseMessage.clientSendTime;
        // Mean is old*count/(count+1) + latency/(count+1), where the second term is long division
        // and the float result is truncated: average 100, count 1, latency 301 gives 50 + 150 =
        // 200, not 200.5. With count 0 it equals the latency.
        averageLatency = (long) (averageLatency * (count / (float) (count + 1)) + latency / (count + 1));
        count += 1;
        // True only when count was 0 before this sample, so the caller schedules one report per
        // window.
        return count == 1;
    }

    /**
     * The dataChannel argument only decides resume_scene; logs, try mode and entry source read
     * LiveBroadcastApplogHelper.dataChannelRef instead.
     */
    public final void logInteractiveDuration(DataChannel dataChannel, int interactiveType) {
        if (!LiveAnchorApplogOpt.INSTANCE.enable()) {
            return;
        }
        int resumeScene;
        // Same resume scene order as logEndLivePageDuration: 4, then 2, then the creator's
        // roomContinue, else 0.
        if (ResumeSceneFlags.resumeSceneFour) {
            resumeScene = 4;
        } else if (ResumeSceneFlags.resumeSceneTwo) {
            resumeScene = 2;
        } else if (dataChannel != null) {
            Room room = LiveUtilsKt.getRoom(dataChannel);
            if (room != null) {
                Creator creator = room.creator;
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
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_room_interactive_duration");
        builder.setDataChannelLogs(LiveBroadcastApplogHelper.dataChannelRef.get());
        builder.putValue(resumeScene, "resume_scene");
        DataChannel dataChannel1 = LiveBroadcastApplogHelper.dataChannelRef.get();
        builder.putValue(dataChannel1 != null ? LiveUtilsKt.isAnchorWithFlag(dataChannel1) : Integer.valueOf(0), "is_try_mode");
        builder.putValue(EnterFromUtils.getEnterFrom(LiveBroadcastApplogHelper.dataChannelRef.get()), "enter_from");
        builder.putValue(interactiveType, "interactive_type");
        // The average is in the same unit as receiveTime and clientSendTime.
        builder.putValue(averageLatency, "t_interactive_duration");
        // Result code 0 and display flag 1 are sent as constants.
        builder.putValue(0, "r_interactive_code");
        builder.putValue(1, "r_interactive_display");
        builder.send();
    }
}
