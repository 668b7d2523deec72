/*
 * Holds the integer setting cla_host_memory_leak_optimization, read once at class load with 0
 * passed beside the key.
 */
package app.ui;

public final class ClaHostMemoryLeakOptFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "cla_host_memory_leak_optimization", true);
    }
}
