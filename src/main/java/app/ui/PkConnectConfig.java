/*
 * Reads the PK connect timeout setting once at class load and builds a default
 * SessionBusinessConfig from it, leaving the other fields null. Later changes to the setting are
 * not picked up by these static values.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LivePkConnectTimeoutIntervalSetting;

public final class PkConnectConfig {
    public static final SessionBusinessConfig DEFAULT_CONFIG;
    public static final int timeoutInterval;

    static {
        timeoutInterval = LivePkConnectTimeoutIntervalSetting.INSTANCE.getValue();
        SessionBusinessConfig config = new SessionBusinessConfig(timeoutInterval, null, null, null, null, 62);
        DEFAULT_CONFIG = config;
    }
}
