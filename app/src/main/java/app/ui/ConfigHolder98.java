/*
 * Holds a single SettingsManager2, created at class initialization and shared through this static
 * field.
 */
package app.ui;

public final class ConfigHolder98 {
    public static final SettingsManager2 instance = new SettingsManager2();
}
