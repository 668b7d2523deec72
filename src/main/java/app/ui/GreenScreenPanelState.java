/*
 * GreenScreenResult variant whose key is set to camera_green_screen.
 */
package app.ui;

public final class GreenScreenPanelState extends GreenScreenResult {
    public final String key;
    public GreenScreenPanelState() {
        this.key = "camera_green_screen";
    }
}
