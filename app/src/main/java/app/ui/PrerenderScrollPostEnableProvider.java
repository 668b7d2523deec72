/*
 * Reads the int setting player_prerender_scroll_post_enable and returns a Boolean that is true
 * only when it equals exactly 1, so 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderScrollPostEnableProvider extends Lambda implements Function0 {

    public PrerenderScrollPostEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_prerender_scroll_post_enable", true);
        return value == 1;
    }
}
