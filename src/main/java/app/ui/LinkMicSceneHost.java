/*
 * Contract for a pluggable link-mic scene: a host gets a layout view and room, size and
 * player-range updates, can be switched active, reset or released, and reports readiness, room
 * support, scene and version.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;

public interface LinkMicSceneHost {
    void attachView(LayoutView view);
    void init();
    boolean isReady();
    boolean isSupported(Room room);
    void onRoomChanged(Room room);
    void release();
    void reset();
    int scene();
    void setActive(boolean enable);
    void setPlayerRange(Rect bounds);
    void updateSize(Pair<Integer, Integer> size);
    int version();
}
