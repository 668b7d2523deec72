/*
 * Zero-argument Kotlin function that always returns false; addBoardItem uses it as the canDrag
 * supplier for drag-locked items.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantFalseSupplier extends Lambda implements Function0 {
    public ConstantFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
