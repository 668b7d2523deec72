/*
 * Reads one boolean setting from the primary provider on every call, with no caching in between.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AigcExposeConfigKt {
    public static final boolean isExposeServerWaitEnabled() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744, "offline_aigc_expose_server_wait_time", true, false);
    }
}
