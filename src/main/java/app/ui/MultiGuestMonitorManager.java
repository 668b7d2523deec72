/*
 * Keeps one room monitor per room and room user, keyed as roomId_roomUserId in a static concurrent
 * map. Entering a room replaces and disposes any monitor under that key. It then stamps the
 * current time as startTime on each of the new monitor's flows, which is what lets their
 * recordEvent and reportFlick calls take effect. Leaving removes the entry and disposes it.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.ConcurrentHashMap;

public final class MultiGuestMonitorManager implements DataChannelSink {
    public static final MultiGuestMonitorManager INSTANCE = new MultiGuestMonitorManager();
    public static final ConcurrentHashMap<String, LiveRoomMonitor> monitors = new ConcurrentHashMap<>();

    @Override
    public final void onLeaveRoom(String roomId, String roomUserId) {
        // Must be built the same way as in onEnterRoom or the lookup misses; for example, room 12
        // and user 34 give 12_34.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append('_').append(roomUserId));
        Logger26.logInfo("MultiGuestMonitorManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLeaveRoom: ").append(key)));
        // remove returns null when no monitor is stored for the key, so a second leave only logs.
        LiveRoomMonitor liveRoomMonitor = monitors.remove(key);
        if (liveRoomMonitor != null) {
            Logger26.logInfo("MultiGuestMonitorManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Disposing monitor for ").append(key)));
            liveRoomMonitor.dispose();
        }
    }

    @Override
    public final void onEnterRoom(DataChannel dataChannel, String roomId, String roomUserId) {
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append('_').append(roomUserId));
        Logger26.logInfo("MultiGuestMonitorManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onEnterRoom: ").append(key).append(", dataChannel: ").append(dataChannel != null).append(", isInRoom: ").append(true)));
        ConcurrentHashMap<String, LiveRoomMonitor> concurrentHashMap = monitors;
        LiveRoomMonitor existing = concurrentHashMap.get(key);
        // Disposed before the new monitor replaces it under the same key, so the replaced monitor
        // is not dropped without dispose.
        if (existing != null) {
            Logger26.logInfo("MultiGuestMonitorManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Disposing existing monitor for ").append(key)));
            existing.dispose();
        }
        LiveRoomMonitor liveRoomMonitor = new LiveRoomMonitor(dataChannel, roomId, roomUserId);
        concurrentHashMap.put(key, liveRoomMonitor);
        Logger26.logInfo("MultiGuestMonitorManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Created new monitor for ").append(key)));
        long currentTimeMillis = System.currentTimeMillis();
        Logger26.logInfo("RoomMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startFlows: roomId=").append(roomId).append(", roomUserId=").append(roomUserId).append(", isInRoom=").append(true).append(", time=").append(currentTimeMillis)));
        for (FlowMonitor2 flowMonitor2 : liveRoomMonitor.flows) {
            Logger26.logInfo("RoomMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Starting flow: ").append(flowMonitor2.bizName)));
            // Only unset flows are stamped, so a flow that already has a start time keeps it; all
            // stamped flows share one timestamp.
            if (flowMonitor2.startTime == 0) {
                flowMonitor2.startTime = currentTimeMillis;
            }
        }
    }
}
