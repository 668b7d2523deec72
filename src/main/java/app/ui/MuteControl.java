/*
 * An AutoPickView that can also be muted or unmuted through one boolean setter.
 */
package app.ui;

public interface MuteControl extends AutoPickView {
    void setMuted(boolean z);
}
