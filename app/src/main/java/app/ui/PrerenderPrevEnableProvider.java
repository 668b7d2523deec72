/*
 * Reads the int setting player_prerender_prev_enable, with 1 rather than 0 passed alongside the
 * key, and returns true only when it equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderPrevEnableProvider extends Lambda implements Function0 {

    public PrerenderPrevEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744,
                1, "player_prerender_prev_enable", true);
        return value == 1;
    }
}
