/*
 * Kotlin property reference singleton for MixStudioShareState.refreshDM; get casts its receiver to
 * MixStudioShareState and returns getRefreshDM(), throwing ClassCastException for any other
 * receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshDMProperty extends PropertyReference1Impl {
    public static final RefreshDMProperty INSTANCE = new RefreshDMProperty();

    public RefreshDMProperty() {
        super(MixStudioShareState.class, "refreshDM", "getRefreshDM()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getRefreshDM();
    }
}
