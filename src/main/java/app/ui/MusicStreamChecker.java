/*
 * Reports music streaming as enabled when any of three sources says so: switch A, switch B, or the
 * isEnable flag of the lazily loaded MusicStreamConfig.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig;

public final class MusicStreamChecker {

    public static final boolean isMusicStreamEnabled() {
        boolean enabled;
        if (!MusicStreamSettingsA.isStreamEnabled() && !((MusicStreamConfig) MusicStreamSettingsC.lazyConfig.getValue()).isEnable && !MusicStreamSettingsB.isStreamEnabled()) {
            enabled = false;
        } else {
            enabled = true;
        }

        return enabled;
    }
}
