/*
 * Connects the host app to the live SDK. Most calls forward straight to static methods on the Live
 * class. Each tab call creates a new factory object, and the current room is read from the global
 * data channel. prepareLive only switches the SDK locale.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostAction;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveHostImpl implements LiveBridge {
    @Override
    public final void prepareLive() {
        Live.switchLocale();
    }

    @Override
    public final boolean showLive(User user) {
        return Live.showLive(user);
    }

    @Override
    public final LiveEntry getLiveEntry() {
        // Returns the shared LiveSettingsDefaults.DEFAULT entry instead of creating a new object
        // per call.
        return LiveSettingsDefaults.DEFAULT;
    }

    @Override
    public final String getLiveDomain() {
        return Live.getLiveDomain();
    }

    @Override
    public final BaseTabFactory getLiveTab() {
        // A new LiveIconComponent is built on every call, each with its own deferred icon service.
        return new LiveIconComponent();
    }

    @Override
    public final Room getLiveRoom() {
        // Looks up the object stored under the RoomSetting key and casts it; a stored non-Room
        // throws ClassCastException, while a null result passes through as null.
        return (Room) DataChannelGlobal.INSTANCE.getData(RoomSetting.class);
    }

    @Override
    public final BaseTabFactory getRoomTab() {
        return new LiveTabProtocolHolder();
    }

    @Override
    public final void openLiveBrowser(String str, Bundle bundle, Context context) {
        // Creates a throwaway LiveHostAction per call and hands it the same three arguments
        // unchanged.
        new LiveHostAction().openLiveBrowser(str, bundle, context);
    }
}
