/*
 * Shared Kotlin property reference to ChromaKeyState's panelVisible flag; get casts the receiver
 * and returns the getter's boolean boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelVisibleProperty4 extends PropertyReference1Impl {
    public static final PanelVisibleProperty4 PANEL_VISIBLE = new PanelVisibleProperty4();

    public PanelVisibleProperty4() {
        super(ChromaKeyState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getPanelVisible();
    }
}
