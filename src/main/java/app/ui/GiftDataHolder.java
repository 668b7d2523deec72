/*
 * Wraps one GiftPanelState3 value in a final field.
 */
package app.ui;

public final class GiftDataHolder {
    public final GiftPanelState3 data;

    public GiftDataHolder(GiftPanelState3 giftPanelState3) {
        this.data = giftPanelState3;
    }
}
