package app.ui;

import X._18oh;

/**
 * Property reference to MixStudioShareState.operationLayoutVisible. The name and signature must
 * match the field read in get.
 */
public final class OperationLayoutVisibleProperty extends _18oh {
    public static final OperationLayoutVisibleProperty INSTANCE = new OperationLayoutVisibleProperty();

    public OperationLayoutVisibleProperty() {
        super(MixStudioShareState.class, "operationLayoutVisible", "getOperationLayoutVisible()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getOperationLayoutVisible();
    }
}
