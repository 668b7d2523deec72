/*
 * Receives a room id and a completion with play callback and request id, and reports readiness.
 */
package app.ui;

public interface RoomCallback3 {
    void setRoomId(String roomId);

    void onComplete(VisualSearchCallback playCallback, Long requestId);

    boolean isReady();
}
