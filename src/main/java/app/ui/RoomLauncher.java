/*
 * An interface for entering a room with a Context and a config, with reset and destroy hooks.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public interface RoomLauncher {
    void destroy();

    void enter(Context context, EnterRoomConfig enterRoomConfig);

    void reset();
}
