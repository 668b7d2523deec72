/*
 * Karaoke action carrying one on/off flag, fixed at construction.
 */
package app.ui;

public final class SwitchEvent extends KaraokeAction {
    public final boolean enabled;

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
