/*
 * Computes a size on each invoke from VideoSmartCroppingHolder.areaAdjust: 42 when set, 40
 * otherwise, passed through dpToFloat and floatToPx and boxed as an Integer.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OffsetSupplier extends _0mlQ implements Function0 {
    public OffsetSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i;
        if (VideoSmartCroppingHolder.areaAdjust) {
            i = 42;
        } else {
            i = 40;
        }
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(i)))));
    }
}
