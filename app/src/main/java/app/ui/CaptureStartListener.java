/*
 * Callback with a single method that takes no arguments; RoomEntranceStarter implements it.
 */
package app.ui;

public interface CaptureStartListener {
    void start();
}
