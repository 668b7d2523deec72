/*
 * Defines the callback that LowMemoryDispatcher calls on each SettingsRegistry listener when
 * memory runs low.
 */
package app.ui;

public interface SettingsItem {
    void onLowMemory();
}
