/*
 * enabled is true whenever DeviceGate.isDeviceGated() is true, and the settings lookup is then
 * skipped. Otherwise it is the ab_erase_opt setting, read once.
 */
package app.ui;

public final class AbEraseOptFlag {
    public static final boolean enabled;

    static {
        DeviceGate.INSTANCE.getClass();
        enabled = DeviceGate.isDeviceGated() ||
                SettingsManager2.getPrimaryProvider().getBoolean(31744, "ab_erase_opt", true, false);
    }
}
