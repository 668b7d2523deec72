/*
 * Per-page state stored in PageRegistry, holding a fresh ScreenShotSearchSettings made at
 * construction.
 */
package app.ui;

public final class PageNodeState implements ExtraParamMarker {
    public final ScreenShotSearchSettings state;

    public PageNodeState() {
        ScreenShotSearchSettings screenShotSearchSettings = new ScreenShotSearchSettings();
        this.state = screenShotSearchSettings;
    }
}
