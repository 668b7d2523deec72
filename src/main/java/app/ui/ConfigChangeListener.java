/*
 * Singleton config listener. When monitoring is switched on while the app is not in the
 * foreground, it marks the shared CPU time state invalid, and switching off does nothing.
 */
package app.ui;

public final class ConfigChangeListener implements ConfigListener {
    public static final ConfigChangeListener INSTANCE = new ConfigChangeListener();

    @Override
    public final void onEnabledChanged(boolean enabled) {
        if (!enabled) {
            return;
        }
        if (!CpuTimeState.isForeground) {
            CpuTimeState.isValid = false;
        }
    }
}
