package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ButtonSizeSupplier extends _0mlQ implements Function0 {
    public ButtonSizeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 58 dp, passed as a double, converted to whole pixels on each invoke.
        return Integer.valueOf(DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Double.valueOf(58.0d)))));
    }
}
