/*
 * Shared INSTANCE naming the collapseAspectRatio property of AIPlaygroundSettingsStates, a UIEvent
 * per its getter signature. get casts the receiver and returns getCollapseAspectRatio unchanged,
 * so a null receiver throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AltCollapseAspectRatioProperty extends PropertyReference1Impl {

    public static final AltCollapseAspectRatioProperty INSTANCE = new AltCollapseAspectRatioProperty();

    public AltCollapseAspectRatioProperty() {
        super(AIPlaygroundSettingsStates.class, "collapseAspectRatio", "getCollapseAspectRatio()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundSettingsStates) obj).getCollapseAspectRatio();
    }
}
