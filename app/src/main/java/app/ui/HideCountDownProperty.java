/*
 * Singleton property reference that reads hideCountDown from a MidAdState, passing that name and
 * getter signature to the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideCountDownProperty extends PropertyReference1Impl {
    public static final HideCountDownProperty INSTANCE = new HideCountDownProperty();

    @Override
    public final Object get(Object obj) {
        // A non-MidAdState argument makes this cast throw ClassCastException.
        return ((MidAdState) obj).getHideCountDown();
    }

    public HideCountDownProperty() {
        super(MidAdState.class, "hideCountDown", "getHideCountDown()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
