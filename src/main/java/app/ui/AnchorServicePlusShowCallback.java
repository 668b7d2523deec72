/*
 * Popup show listener for the anchor's Service Plus entrance: on show it records the show time on
 * the owning behavior, sets a settings flag to true and sends a tracking call.
 */
package app.ui;

public final class AnchorServicePlusShowCallback implements PopupShowListener2 {
    public final PcsAnchorServicePlusBehavior owner;

    public AnchorServicePlusShowCallback(PcsAnchorServicePlusBehavior owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow() {
        owner.anchorShowTime = System.currentTimeMillis();
        boolean shown = true;
        SettingsHolder9.anchorServicePlusShown.setValue(shown);
        AnchorTracker2.track("live_detail_anchor_toolbar_service_plus", "anchor");
    }
}
