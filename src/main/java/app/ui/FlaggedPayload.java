/*
 * Immutable pairing of an enabled flag with a ShortcutsItemConfig, with no equality or behavior.
 */
package app.ui;

public final class FlaggedPayload {
    public final boolean enabled;
    public final ShortcutsItemConfig config;

    public FlaggedPayload(boolean enabled, ShortcutsItemConfig config) {
        this.enabled = enabled;
        this.config = config;
    }
}
