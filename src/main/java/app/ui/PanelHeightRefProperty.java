/*
 * Casts the state to ResourcePagerStates and returns its panelHeight int. The constructor hands
 * the owner class, the name and the signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class PanelHeightRefProperty extends _18oh {
    public static final PanelHeightRefProperty INSTANCE = new PanelHeightRefProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).panelHeight;
    }

    public PanelHeightRefProperty() {
        super(ResourcePagerStates.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
