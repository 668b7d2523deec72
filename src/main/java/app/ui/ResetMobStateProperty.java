/*
 * Reads the resetMobState event field from a ResourcePagerStates object. The constructor passes
 * the owner class, the field name and the getter signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class ResetMobStateProperty extends _18oh {
    public static final ResetMobStateProperty INSTANCE = new ResetMobStateProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).resetMobState;
    }

    public ResetMobStateProperty() {
        super(ResourcePagerStates.class, "resetMobState", "getResetMobState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
