/*
 * Reads the int setting player_scroll_prerender_enable, with 1 rather than 0 passed alongside the
 * key, and returns true only when it equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollPrerenderEnableProvider extends Lambda implements Function0 {

    public ScrollPrerenderEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744,
                1, "player_scroll_prerender_enable", true);
        return value == 1;
    }
}
