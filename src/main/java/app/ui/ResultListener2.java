/*
 * Callback for item clicks, item shows and panel status changes.
 */
package app.ui;

public interface ResultListener2 {
    void onItemClick(MixAssetItem item);

    void onItemShow(MixAssetItem item);

    void onStatusChanged(PanelStatus status);
}
