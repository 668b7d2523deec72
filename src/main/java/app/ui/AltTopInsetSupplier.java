/*
 * Computes a size on each invoke from VideoSmartCroppingHolder.areaAdjust: 0 when set, 16
 * otherwise, passed through dpToFloat and floatToPx and boxed as an Integer.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AltTopInsetSupplier extends _0mlQ implements Function0 {
    public AltTopInsetSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        int i;
        if (VideoSmartCroppingHolder.areaAdjust) {
            i = 0;
        } else {
            i = 16;
        }
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(i)))));
    }
}
