/*
 * Supplier interface that returns a SettingsSnapshot.
 */
package app.ui;

public interface ConfigSource2 {
    SettingsSnapshot getSettings();
}
