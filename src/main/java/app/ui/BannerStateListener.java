/*
 * Observer that mirrors the banner state into its owner's selected flag, which is true only while
 * the state is SELECTED and false for every other state.
 */
package app.ui;

public final class BannerStateListener implements BannerStateObserver {
    public final FlexPanelBannerViewProvider owner;

    public BannerStateListener(FlexPanelBannerViewProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(BannerState state) {
        owner.selected = state == BannerState.SELECTED;
    }
}
