/*
 * Kotlin property reference for QuickGridStates.autoApplyFirstGrid, shared through the INSTANCE
 * singleton. get casts its argument to QuickGridStates and returns getAutoApplyFirstGrid(), so any
 * other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoApplyFirstGridProperty extends PropertyReference1Impl {
    public static final AutoApplyFirstGridProperty INSTANCE = new AutoApplyFirstGridProperty();

    public AutoApplyFirstGridProperty() {
        super(QuickGridStates.class, "autoApplyFirstGrid", "getAutoApplyFirstGrid()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickGridStates) obj).getAutoApplyFirstGrid();
    }
}
