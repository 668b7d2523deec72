/*
 * Computes a size on each invoke from VideoSmartCroppingHolder.areaAdjust: 0 when set, 12
 * otherwise, passed through dpToFloat and floatToPx and boxed as an Integer.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AltPaddingSupplier extends _0mlQ implements Function0 {
    public AltPaddingSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        int i;
        if (VideoSmartCroppingHolder.areaAdjust) {
            i = 0;
        } else {
            i = 12;
        }
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(i)))));
    }
}
