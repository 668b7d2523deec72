package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteInlineAccessor extends PropertyReference1Impl {

    public static final DeleteInlineAccessor INSTANCE;

    static {
        INSTANCE = new DeleteInlineAccessor();
    }

    public DeleteInlineAccessor() {
        // Registers the property by name and getter signature with no extra flags.
        super(PhotoSwapInlineEntranceVMState.class, "deleteInline",
                "getDeleteInline()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object photoSwapInlineEntranceVMState) {
        // Casts first, so any object that is not a PhotoSwapInlineEntranceVMState throws
        // ClassCastException.
        return ((PhotoSwapInlineEntranceVMState) photoSwapInlineEntranceVMState).getDeleteInline();
    }
}
