/*
 * Shared property reference for CutoutStrokeAdjustState.panelVisible; get reads the field directly
 * rather than calling the getter, and returns the boolean boxed.
 */
package app.ui;

public final class PanelVisibleOverlayProperty extends PropertyReference3 {
    public static final PanelVisibleOverlayProperty PANEL_VISIBLE_OVERLAY = new PanelVisibleOverlayProperty();

    public PanelVisibleOverlayProperty() {
        super(CutoutStrokeAdjustState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((CutoutStrokeAdjustState) receiver).panelVisible;
    }
}
