/*
 * RoomLauncher whose enter, reset and destroy do nothing, so calling enter on this object opens no
 * room.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class NoOpRoomSession implements RoomLauncher {

    @Override
    public final void destroy() {
    }

    @Override
    public final void enter(Context context, EnterRoomConfig enterRoomConfig) {
    }

    @Override
    public final void reset() {
    }
}
