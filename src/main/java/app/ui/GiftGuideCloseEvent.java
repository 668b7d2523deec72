/*
 * Immutable guide dialog event carrying a close reason and two flags, which the constructor stores
 * in the order forced, then final.
 */
package app.ui;

public final class GiftGuideCloseEvent extends GuideDialogEvent {
    public final GiftCloseReason reason;
    public final boolean isForced;
    public final boolean isFinal;

    public GiftGuideCloseEvent(GiftCloseReason giftCloseReason, boolean z, boolean z2) {
        this.reason = giftCloseReason;
        this.isForced = z;
        this.isFinal = z2;
    }
}
