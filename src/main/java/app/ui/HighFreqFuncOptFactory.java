/*
 * Reads "HIGH_FREQ_FUNC_OPT" through ColdBootPrefs2 using the application context, passing 0 with
 * the key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class HighFreqFuncOptFactory extends _0mlQ implements Function0<Integer> {

    public HighFreqFuncOptFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 0, "HIGH_FREQ_FUNC_OPT");
    }
}
