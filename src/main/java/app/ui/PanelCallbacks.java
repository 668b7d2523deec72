/*
 * Component callbacks for retrying, tapping and showing a sheet from a PanelConfig.
 */
package app.ui;

public interface PanelCallbacks extends ComponentMarker {
    void onRetry();

    void onTap();

    void showSheet(PanelConfig panelConfig);
}
