/*
 * Component interface with a single call that turns muting on or off.
 */
package app.ui;

public interface MuteControl extends ApiComponent {
    void setMuted(boolean muted);
}
