/*
 * Fans each PlayEventListener call out to a list of listeners in list order. A caller can then
 * hold one listener that forwards both room-change and enter-success events to every member.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;
import java.util.List;

public final class CompositePlayListener
implements PlayEventListener {
    public final List<PlayEventListener> listeners;

    public CompositePlayListener(List<? extends PlayEventListener> list) {
        // The caller's list is kept rather than copied, so later changes to that list change who
        // gets notified.
        this.listeners = (List<PlayEventListener>) list;
    }

    @Override
    public final void onRoomChanged(Fragment fragment, Room room) {
        // If one listener throws, the listeners after it are not called.
        for (PlayEventListener listener : this.listeners) {
            listener.onRoomChanged(fragment, room);
        }
    }

    @Override
    public final void onEnterSuccess(LivePlayFragment livePlayFragment, Room room, long l, String string, boolean bl, String string2, RoomStatusExtraParams roomStatusExtraParams, HashMap hashMap) {
        for (PlayEventListener listener : this.listeners) {
            listener.onEnterSuccess(livePlayFragment, room, l, string, bl, string2, roomStatusExtraParams, hashMap);
        }
    }
}
