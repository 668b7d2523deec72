/*
 * Mutable holder of three boolean flags, each false until a caller sets it.
 */
package app.ui;

public final class SettingsFlags {
    public boolean enabled;
    public boolean visible;
    public boolean cached;
}
