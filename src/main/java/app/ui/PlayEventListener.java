/*
 * Callbacks for a live play fragment: one when its room changes, one after entering a room
 * succeeds with timing, source, preview and extra parameters.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;

public interface PlayEventListener {
    
    void onEnterSuccess(LivePlayFragment fragment, Room room, long enterTime, String eventSource, boolean hasShownEcPreviewCard, String actionType, RoomStatusExtraParams extraParams, HashMap ecExtraParams);
    
    void onRoomChanged(Fragment fragment, Room room);
}
