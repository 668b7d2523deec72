/*
 * Receives a GiftPanelTopBannerInfo through a single onResult call.
 */
package app.ui;

public interface ResultCallbackB {
    void onResult(GiftPanelTopBannerInfo info);
}
