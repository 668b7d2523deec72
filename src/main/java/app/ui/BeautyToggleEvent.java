/*
 * Beauty on/off event, always typed BEAUTY_ON_OFF, carrying the new enabled state and whether the
 * user caused it; the constructor takes enabled first, then fromUser.
 */
package app.ui;

public final class BeautyToggleEvent extends BeautyEvent3 {
    public final boolean fromUser;
    public final boolean enabled;

    public BeautyToggleEvent(boolean z, boolean z2) {
        super(BeautyEventType.BEAUTY_ON_OFF);
        this.enabled = z;
        this.fromUser = z2;
    }
}
