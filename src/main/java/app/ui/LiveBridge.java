/*
 * Declares the live-feature operations callers need: opening a live browser, checking users,
 * reading the live entry, URL and room, and supplying live and room tab factories.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.profile.model.User;

public interface LiveBridge {

    void openLiveBrowser(String str, Bundle bundle, Context context);

    boolean isLiveUser(User user);

    String getLiveUrl();

    LiveEntry getLiveEntry();

    Room getLiveRoom();

    void prepareLive();

    BaseTabFactory getLiveTab();

    BaseTabFactory getRoomTab();
}
