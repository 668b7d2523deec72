/*
 * Contract for controlling live room status listening. It covers binding and cancelling rooms by
 * key, adding, removing and clearing feed monitor listeners, and registering, updating and
 * refreshing sets of rooms. It also covers pausing or polling, and requesting a room's info with a
 * callback that receives a string.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ILiveStatusController {

    void bindRoom(long ownerId, String key);

    ActiveWatchConfig getActiveWatchConfig();

    boolean hasRoom(String roomKey);

    boolean isListening();

    void addMonitor(LiveFeedMonitorListener listener, String key);

    /**
     * The callback type is RoomStatusHandler2, which turns the registry response into per-room
     * statuses and dispatches them to feed items.
     */
    void registerRooms(Set roomSet, Set feedKeyset, RoomStatusHandler2 callback);

    void pauseListening();

    void removeMonitor(LiveFeedMonitorListener listener, String key);

    void cancelRoom(String key);

    void clearMonitor(LiveFeedMonitorListener listener, String key);

    void setPolling(boolean polling);

    void updateRooms(int delay, String room, Set roomSet, boolean immediate);

    void refreshRooms(int delay, String room, Set roomSet, boolean immediate);

    boolean isRegistered();

    void removeRoom(String key);

    void unregisterAll();

    void requestRoomInfo(String roomId, long ownerId, long userId, String aweme, long delay, Function1<? super String, Unit> callback);
}
