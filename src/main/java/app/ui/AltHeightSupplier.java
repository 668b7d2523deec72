/*
 * Computes a size on each invoke from VideoSmartCroppingHolder.areaAdjust: 100 when set, 132
 * otherwise, passed through dpToFloat and floatToPx and boxed as an Integer.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AltHeightSupplier extends _0mlQ implements Function0 {
    public AltHeightSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        int i;
        if (VideoSmartCroppingHolder.areaAdjust) {
            i = 100;
        } else {
            i = 132;
        }
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(i)))));
    }
}
