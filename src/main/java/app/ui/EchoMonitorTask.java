/*
 * Singleton runnable that initializes ear monitoring on the current live stream's video source,
 * unless the room held in the echo data channel is a live voice room, all inside one trace
 * section.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EchoMonitorTask implements Runnable {
    public static final EchoMonitorTask instance = new EchoMonitorTask();

    @Override
    public final void run() {
        TraceSection.begin("EchoHelper@e6cb.dataChannel$1");
        try {
            DataChannel dataChannel = EchoDataChannelHolder.dataChannel;
            // A missing data channel yields a null room, which is passed to isLiveVoice unchanged.
            Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
            if (!RoomFeatureUtils.isLiveVoice(room)) {
                EarMonitorHost earMonitorHost = LiveRoomManager.instance.getLiveStream(false, null, false);
                if (earMonitorHost != null) {
                    EarMonitor videoSource = earMonitorHost.getVideoSource();
                    if (videoSource != null) {
                        videoSource.initEarMonitor();
                    }
                }
            }
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed; any other is rethrown, and in that case
            // the trace section end below is not reached.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("EchoHelper@e6cb.dataChannel$1");
    }
}
