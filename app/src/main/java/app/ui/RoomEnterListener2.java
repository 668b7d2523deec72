/*
 * Callback invoked on room entry with the context, the room, its data channel and two extra
 * strings.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RoomEnterListener2 {

    void onEnterRoom(Context context, Room room, DataChannel dataChannel, String str, String str2);
}
