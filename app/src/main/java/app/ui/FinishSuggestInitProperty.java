/*
 * Exposes the finishSuggestInit value of a BusinessAutoReplyVMState through a single shared
 * PropertyReference1Impl instance created at class initialization.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FinishSuggestInitProperty extends PropertyReference1Impl {
    public static final FinishSuggestInitProperty instance = new FinishSuggestInitProperty();

    public FinishSuggestInitProperty() {
        super(BusinessAutoReplyVMState.class, "finishSuggestInit", "getFinishSuggestInit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a BusinessAutoReplyVMState receiver.
        return ((BusinessAutoReplyVMState) obj).getFinishSuggestInit();
    }
}
