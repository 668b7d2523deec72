/*
 * Keeps one shared popup monitor config created from the factory defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.PopupMonitorConfig;

public final class PopupMonitorConfigHolder {
    public static final PopupMonitorConfig monitorConfig = PopupMonitorConfigFactory.createDefaultConfig();
}
