package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always returns false. It is used as the canDrag supplier for drag-locked items.
 */
public final class ConstantFalseSupplier extends LambdaBase implements Function0 {
    public ConstantFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
