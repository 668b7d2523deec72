/*
 * ILiveStatusController that does no work. Registration, monitor changes, polling and room
 * requests are all ignored, every query returns false, and getConfig returns a new default
 * ActiveWatchConfig.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 空房间信令客户端 — ILiveStatusController 的空实现。
 */
public final class NoopRoomSignalingClient implements ILiveStatusController {

    public NoopRoomSignalingClient() {}

    @Override // ILiveStatusController
    public void bindRoom(long roomId, String anchorUserId) {
    }

    @Override // ILiveStatusController
    public ActiveWatchConfig getConfig() {
        // A new object on each call, with suppressed false, enabled true and frequency 8, so
        // changes to one result do not reach the next; its enabled field is true even though
        // isEnabled below returns false.
        return new ActiveWatchConfig();
    }

    @Override // ILiveStatusController
    public boolean isEnabled() {
        return false;
    }

    @Override // ILiveStatusController
    public void addMonitor(RoomMonitorFilter filter, String scopeKey) {
    }

    @Override // ILiveStatusController
    public boolean isRegistered() {
        // Stays false even after registerRooms, since that call stores nothing.
        return false;
    }

    @Override // ILiveStatusController
    public void registerRooms(Set roomIds, Set userIds, RoomStatusHandler2 callback) {
    }

    @Override // ILiveStatusController
    public void unregisterAll() {
    }

    @Override // ILiveStatusController
    public void requestRoomInfo(String roomId, long retryCount, long extra, String action, long delayMs,
            Function1<? super String, Unit> callback) {
    }

    @Override // ILiveStatusController
    public void removeRoom(String roomId) {
    }

    @Override // ILiveStatusController
    public boolean hasRoom(String roomId) {
        // False for any room id, since no room is ever stored.
        return false;
    }

    @Override // ILiveStatusController
    public void clearMonitor(RoomMonitorFilter filter, String scopeKey) {
    }

    @Override // ILiveStatusController
    public void removeMonitor(RoomMonitorFilter filter, String scopeKey) {
    }

    @Override // ILiveStatusController
    public void pauseListening() {
    }

    @Override // ILiveStatusController
    public void cancelRoom(String roomId) {
    }

    @Override // ILiveStatusController
    public void setPolling(boolean polling) {
    }

    @Override // ILiveStatusController
    public void updateRooms(int operation, String token, Set roomIds, boolean refresh) {
    }

    @Override // ILiveStatusController
    public void refreshRooms(int operation, String token, Set roomIds, boolean refresh) {
    }
}
