/*
 * Listener for entering a room, exiting with an id and extra string, and keyed events.
 */
package app.ui;

public interface RoomEventListener {
    void onEnter();
    void onExit(long id, String extra);
    void onEvent(String key, String value, String extra);
}
