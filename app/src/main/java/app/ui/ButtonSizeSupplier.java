/*
 * Computes a size on each invoke: 58.0 goes through DpConverter.dpToFloat, then
 * DimenUtils2.floatToPx, and the int is boxed as an Integer for LazyDimenHolder.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;


import kotlin.jvm.functions.Function0;

public final class ButtonSizeSupplier extends Lambda implements Function0 {
    public ButtonSizeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Double.valueOf(58.0d)))));
    }
}
