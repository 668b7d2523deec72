/*
 * Resolves the image-monitor option data once, when the class is initialized, and serves that same
 * object from then on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageMonitorOptData;

public final class EcomImageMonitorOptHolder {
    public static final EcomImageMonitorOptData monitorOptData;

    static {
        EcomImageMonitorOptData defaultOptData = new EcomImageMonitorOptData(false, 30);
        // Runs only in the static initializer, so getMonitorOptData does not see later settings
        // changes.
        EcomImageMonitorOptData optData = (EcomImageMonitorOptData) SettingsManager2.getPrimaryProvider().getConfig(EcomImageMonitorOptData.class, defaultOptData, "ecom_image_monitor_opt", true);
        // A null lookup falls back to the locally built default instance.
        monitorOptData = optData == null ? defaultOptData : optData;
    }

    public static EcomImageMonitorOptData getMonitorOptData() {
        return monitorOptData;
    }
}
