/*
 * Returns the integer read for key prerender_scroll_opt from the primary settings provider, boxed
 * as an Integer; no gate in this package wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderScrollProvider extends Lambda implements Function0 {

    public PrerenderScrollProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "prerender_scroll_opt", true));
    }
}
