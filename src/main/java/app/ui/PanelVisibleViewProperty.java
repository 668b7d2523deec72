/*
 * Property reference that reads the same panelVisible field of CutoutToolBarNewState as
 * PanelVisibleProperty3, returned boxed through get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelVisibleViewProperty extends PropertyReference1Impl {
    public static final PanelVisibleViewProperty INSTANCE = new PanelVisibleViewProperty();

    public PanelVisibleViewProperty() {
        super(CutoutToolBarNewState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutToolBarNewState) obj).panelVisible;
    }
}
