/*
 * enabled is the load_so_main_process_opt setting, read once at class initialization. When
 * DeviceGate.isDeviceGated() is true, enabled is true and settings are never read.
 */
package app.ui;

public final class LoadSoMainProcessFlag {
    public static final boolean enabled;

    static {
        DeviceGate.INSTANCE.getClass();
        boolean flag = !DeviceGate.isDeviceGated();
        if (flag) {
            flag = SettingsManager2.getPrimaryProvider().getBoolean(31744, "load_so_main_process_opt", true, false);
        } else {
            flag = true;
        }
        enabled = flag;
    }
}
