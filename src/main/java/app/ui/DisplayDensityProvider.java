package app.ui;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class DisplayDensityProvider extends _0mlQ implements Function0 {
    public DisplayDensityProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Uses the system display density, not a context's. For example, a 480 dpi screen gives
        // 3.0.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
