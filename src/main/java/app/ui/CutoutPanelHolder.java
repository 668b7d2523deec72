/*
 * Holds a final reference to a stroke adjust scene and nothing else.
 */
package app.ui;

public final class CutoutPanelHolder {
    public final CutoutStrokeAdjustScene scene;

    public CutoutPanelHolder(CutoutStrokeAdjustScene cutoutStrokeAdjustScene) {
        this.scene = cutoutStrokeAdjustScene;
    }
}
