/*
 * Singleton Kotlin property reference for operationLayoutVisible on MixStudioShareState; get casts
 * the receiver and calls getOperationLayoutVisible, so any receiver that is not a
 * MixStudioShareState throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OperationLayoutVisibleAltProperty extends PropertyReference1Impl {
    public static final OperationLayoutVisibleAltProperty INSTANCE = new OperationLayoutVisibleAltProperty();

    public OperationLayoutVisibleAltProperty() {
        super(MixStudioShareState.class, "operationLayoutVisible", "getOperationLayoutVisible()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getOperationLayoutVisible();
    }
}
