/*
 * Forwards room status events to an optional RoomCallback3. Room info supplies the "roomId" entry,
 * ready events hand over the play callback with the pending request id, and isActive mirrors the
 * callback's isReady. Progress and finish events are ignored, and with a null listener every event
 * is a no-op and isActive returns false.
 */
package app.ui;

import java.util.Map;

public final class LiveRoomBinding implements RoomStatusListener {
    public final RoomCallback3 listener;
    public Long requestId;

    public LiveRoomBinding(RoomCallback3 listener, Long requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public final void onRoomInfo(Map<String, String> data) {
        RoomCallback3 callback = this.listener;
        if (callback != null) {
            String roomId = data.get("roomId");
            // A missing "roomId" entry is passed on as an empty string, so setRoomId never
            // receives null from here.
            if (roomId == null) {
                roomId = "";
            }
            callback.setRoomId(roomId);
        }
    }

    @Override
    public final void onProgress(long progress) {
    }

    @Override
    public final void onReady(VisualSearchCallback playCallback) {
        RoomCallback3 callback = this.listener;
        if (callback != null) {
            callback.onComplete(playCallback, this.requestId);
        }
        // The request id is cleared even without a listener, so a second ready event reports null
        // as the request id.
        this.requestId = null;
    }

    @Override
    public final void onFinished(long duration) {
    }

    @Override
    public final boolean isActive() {
        RoomCallback3 callback = this.listener;
        return callback != null && callback.isReady();
    }
}
