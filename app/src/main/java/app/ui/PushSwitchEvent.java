/*
 * Immutable event asking for a push switch, named by key, to be set on or off, tagged with its
 * source.
 */
package app.ui;

public final class PushSwitchEvent extends PushSettingsEvent {

    public final String key;

    public final int state;

    public final boolean enabled;

    public final String source;

    public PushSwitchEvent(String key, String source, boolean enabled) {
        this.key = key;
        // The constructor always sets state to 1.
        this.state = 1;
        this.enabled = enabled;
        this.source = source;
    }
}
