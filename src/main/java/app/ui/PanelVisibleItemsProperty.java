/*
 * Property reference that reads panelVisible from a CutoutBrushState. The boolean is returned
 * boxed through the generic get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelVisibleItemsProperty extends PropertyReference1Impl {
    public static final PanelVisibleItemsProperty INSTANCE = new PanelVisibleItemsProperty();

    public PanelVisibleItemsProperty() {
        super(CutoutBrushState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutBrushState) obj).panelVisible;
    }
}
