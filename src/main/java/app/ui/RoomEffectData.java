/*
 * A mutable holder that groups a room, its effects keyed by two strings, and a restart-popup
 * manager; all fields start as null.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

public final class RoomEffectData {
    public Room room;
    public Map<String, Map<String, LiveEffect>> effects;
    public RestartLivePopupManager restartPopupManager;
}
