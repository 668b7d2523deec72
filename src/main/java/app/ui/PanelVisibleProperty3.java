/*
 * Property reference that reads panelVisible from a CutoutToolBarNewState and returns the boolean
 * boxed through get. PanelVisibleViewProperty reads the same field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelVisibleProperty3 extends PropertyReference1Impl {
    public static final PanelVisibleProperty3 INSTANCE = new PanelVisibleProperty3();

    public PanelVisibleProperty3() {
        super(CutoutToolBarNewState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutToolBarNewState) obj).panelVisible;
    }
}
