/*
 * Reads the int setting player_prerender_preload_done, with 0 passed alongside the key, and
 * returns true only when the value equals exactly 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderPreloadDoneProvider extends Lambda implements Function0 {

    public PrerenderPreloadDoneProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_prerender_preload_done", true);
        return value == 1;
    }
}
