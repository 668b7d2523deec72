/*
 * Callback pair invoked when a room is entered and when it is exited.
 */
package app.ui;

public interface RoomLifecycleListener {
    void onEnterRoom();

    void onExitRoom();
}
