/*
 * enabled is true when DeviceGate.isDeviceGated() is true. Otherwise it is the
 * optimize_loadabrepo_v2 setting, read once with defaultVal true passed to the lookup.
 */
package app.ui;

public final class LoadAbrepoV2Flag {
    public static final boolean enabled;

    static {
        boolean defaultVal = true;
        DeviceGate.INSTANCE.getClass();
        boolean isGated = DeviceGate.isDeviceGated();
        enabled = isGated ? defaultVal :
                SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_loadabrepo_v2", defaultVal, false);
    }
}
