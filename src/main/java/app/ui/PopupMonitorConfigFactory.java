/*
 * Builds a new popup monitor config with fixed default values and three new empty mutable sets on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.PopupMonitorConfig;

import java.util.LinkedHashSet;

public final class PopupMonitorConfigFactory {
    public static PopupMonitorConfig createDefaultConfig() {
        return new PopupMonitorConfig(false, false, "-1", "", 7, true, 8, new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>());
    }
}
