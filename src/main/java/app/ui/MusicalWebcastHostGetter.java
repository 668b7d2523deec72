/*
 * Gives the base URL for webcast API calls. It prefers a host from a wallet setting and otherwise
 * falls back to a fixed URL.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveMPHostSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class MusicalWebcastHostGetter {
    public static final int DEFAULT = 0;

    public static String getWebcastBaseUrl() {
        LiveMPHostSetting liveMPHostSetting = LiveMPHostSetting.INSTANCE;
        // A setting value that passes hasText wins. Otherwise the host app's region check picks
        // between the two fixed returns below.
        if (LiveUtilsKt.hasText(liveMPHostSetting.getValue())) {
            return liveMPHostSetting.getValue();
        }
        if (ServiceLocator26.getService(IHostAppContext.class).isInMusicallyRegion()) {
            return "https://live-api.example";
        }
        return "https://live-api.example";
    }
}
