/*
 * Live bridge for when live is turned off. It never shows live and has no room, tabs or domain. It
 * ignores prepare and browser requests. The class is left non-final so SingletonNoOpLiveHost can
 * extend it, while every method stays final.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.profile.model.User;

public class NoOpLiveHostImpl implements LiveBridge {
    @Override
    public final void prepareLive() {
    }

    @Override
    public final boolean showLive(User user) {
        return false;
    }

    @Override
    public final LiveEntry getLiveEntry() {
        // A new EmptyEventListener is built on each call, unlike the shared default entry that
        // LiveHostImpl returns.
        return new EmptyEventListener();
    }

    @Override
    public final String getLiveDomain() {
        // An empty string rather than null, so callers can use the domain without a null check.
        return "";
    }

    @Override
    public final BaseTabFactory getLiveTab() {
        return null;
    }

    @Override
    public final Room getLiveRoom() {
        return null;
    }

    @Override
    public final BaseTabFactory getRoomTab() {
        return null;
    }

    @Override
    public final void openLiveBrowser(String str, Bundle bundle, Context context) {
    }
}
