/*
 * Property reference that exposes the enableBrushes list of a CutoutPanelState through the generic
 * get, which casts its argument before reading the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableBrushesProperty extends PropertyReference1Impl {
    public static final EnableBrushesProperty INSTANCE = new EnableBrushesProperty();

    public EnableBrushesProperty() {
        super(CutoutPanelState.class, "enableBrushes", "getEnableBrushes()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutPanelState) obj).enableBrushes;
    }
}
