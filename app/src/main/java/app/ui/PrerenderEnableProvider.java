/*
 * Supplies the int setting player_prerender_enable, with 0 passed alongside the key.
 * PrerenderEnableHolder caches it, and PrerenderModeOneProvider tests it for 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderEnableProvider extends Lambda implements Function0 {

    public PrerenderEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_prerender_enable", true);
    }
}
