/*
 * Supplies the int setting player_prerender_buffered_percent, with 100 rather than 0 passed
 * alongside the key, returned as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderBufferedPercentProvider extends Lambda implements Function0 {

    public PrerenderBufferedPercentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                100, "player_prerender_buffered_percent", true);
    }
}
