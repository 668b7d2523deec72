/*
 * Boxes the diagnosis_runnable_exp integer, read from the primary provider with getValueSafely, as
 * a no-argument Kotlin function for a Lazy to call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFlagSource extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "diagnosis_runnable_exp", true));
    }

    public LazyFlagSource() {
        super(0);
    }
}
