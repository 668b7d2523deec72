/*
 * Kotlin property reference that reads the autoShowPanel field of a VideoMixEditingMaterialStates
 * object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoShowPanelProperty extends PropertyReference1Impl {
    /**
     * One shared instance; the class declares no other fields.
     */
    public static final AutoShowPanelProperty INSTANCE = new AutoShowPanelProperty();

    public AutoShowPanelProperty() {
        super(VideoMixEditingMaterialStates.class, "autoShowPanel", "getAutoShowPanel()Ljava/lang/Boolean;", 0);
    }

    /**
     * Casting the argument means any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).autoShowPanel;
    }
}
