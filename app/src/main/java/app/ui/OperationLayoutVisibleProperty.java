/*
 * Exposes MixStudioShareState's operationLayoutVisible as a Kotlin property reference through the
 * shared INSTANCE; the constructor records the owner class, the name and the getter signature, and
 * get calls that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OperationLayoutVisibleProperty extends PropertyReference1Impl {
    public static final OperationLayoutVisibleProperty INSTANCE = new OperationLayoutVisibleProperty();

    public OperationLayoutVisibleProperty() {
        super(MixStudioShareState.class, "operationLayoutVisible", "getOperationLayoutVisible()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getOperationLayoutVisible();
    }
}
