/*
 * Singleton property reference that reads enterReplaceAd from a MidAdState, registering that name
 * and getter signature with the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnterReplaceAdProperty extends PropertyReference1Impl {
    public static final EnterReplaceAdProperty INSTANCE = new EnterReplaceAdProperty();

    @Override
    public final Object get(Object obj) {
        // The cast fails with ClassCastException for any argument that is not a MidAdState.
        return ((MidAdState) obj).getEnterReplaceAd();
    }

    public EnterReplaceAdProperty() {
        super(MidAdState.class, "enterReplaceAd", "getEnterReplaceAd()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
