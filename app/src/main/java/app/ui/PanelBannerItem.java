/*
 * Panel list entry wrapping a GiftUserState, which PostScrollCoroutine checks to decide whether
 * the featured area shows.
 */
package app.ui;

public final class PanelBannerItem extends LinkBase {
    public final GiftUserState info;

    public PanelBannerItem(GiftUserState info) {
        this.info = info;
    }
}
