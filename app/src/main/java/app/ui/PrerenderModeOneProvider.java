/*
 * Returns true only when the cached prerender enable value equals exactly 1, so 0 or 2 give false.
 * The value is read through PrerenderEnableHolder's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderModeOneProvider extends Lambda implements Function0 {

    public PrerenderModeOneProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int enable = ((Number) PrerenderEnableHolder.prerenderEnableLazy.getValue()).intValue();
        return enable == 1;
    }
}
