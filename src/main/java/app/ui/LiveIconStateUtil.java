/*
 * Switches the live entrance on or off in a single place.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;
import com.ss.android.ugc.aweme.IHomeTabService;

public final class LiveIconStateUtil {

    public static void setLiveIconEnabled(boolean enabled) {
        // The static flag is set first, so it changes even when the home tab service is null and
        // the service is not told.
        LiveIconGenerator.liveEntranceEnabled = enabled;
        IHomeTabService holder = LiveIconGenerator.homeTabServiceLazy.getValue();
        if (holder != null) {
            holder.setLiveEntranceEnabled(enabled);
        }
    }
}
