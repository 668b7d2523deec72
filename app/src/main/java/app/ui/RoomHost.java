/*
 * Empty host marker; SwipeResultHandler casts it to LiveRoomHost.
 */
package app.ui;

public interface RoomHost {
}
