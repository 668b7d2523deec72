/*
 * Reports the data-saver state from a cached integer, asking the system service when the cache
 * holds 0. getDataSaverMode returns a configured mode only when data saver is on and Wi-Fi is not
 * connected, and returns 0 in every other case.
 */
package app.ui;

public final class DataSaverUtils {
    public static int getDataSaverMode() {
        if (isDataSaverEnabled()) {
            if (!NetworkStateChecker.isWifiConnected(AppContextHolder20.getContext())) {
                return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "data_saver_mode", true);
            }
        }
        return 0;
    }

    public static boolean isDataSaverEnabled() {
        DataSaverSettings settings = SettingsHolder8.INSTANCE;
        Integer num = (Integer) settings.getCache().get();
        if (num != null) {
            // 0 means the setting has not been cached yet, so query it from the system
            if (num.intValue() == 0) {
                try {
                    num = GetDataSaverSettingHolder.INSTANCE.service.getDataSaverSetting();
                    settings.getCache().set(num);
                } catch (ServiceCallException e) {
                    // A failed service call counts as 2, which is not 1, so the result is false.
                    // This fallback is not stored in the cache, so the next call asks the service
                    // again.
                    num = 2;
                }
                if (num == null) {
                    return false;
                }
            }
            // Only 1 means enabled. A null cache entry returns false without asking the service.
            if (num.intValue() == 1) {
                return true;
            }
        }
        return false;
    }
}
