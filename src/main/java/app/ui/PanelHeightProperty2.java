/*
 * Reads panelHeight from ResourcePagerStates, and a state of any other type fails the cast. The
 * superclass receives the class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class PanelHeightProperty2 extends _18oh {
    public static final PanelHeightProperty2 INSTANCE = new PanelHeightProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).panelHeight;
    }

    public PanelHeightProperty2() {
        super(ResourcePagerStates.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
