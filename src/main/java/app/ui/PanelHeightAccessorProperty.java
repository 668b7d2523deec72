/*
 * Returns the panelHeight int from a ResourcePagerStates state cast from the argument. The
 * constructor registers the owner class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class PanelHeightAccessorProperty extends _18oh {
    public static final PanelHeightAccessorProperty INSTANCE = new PanelHeightAccessorProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).panelHeight;
    }

    public PanelHeightAccessorProperty() {
        super(ResourcePagerStates.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
