/*
 * Global flag that AppInitializer sets from InitConfig.enableMonitor, which it has already set to
 * false.
 */
package app.ui;

public final class RuntimeFlags2 {
    public static boolean enabled;
}
