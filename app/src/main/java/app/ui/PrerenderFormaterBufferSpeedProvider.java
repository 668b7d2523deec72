/*
 * Supplies the int setting prerender_formater_buffer_speed_changed, with 0 passed alongside the
 * key, returned as a boxed Integer rather than a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderFormaterBufferSpeedProvider extends Lambda implements Function0 {

    public PrerenderFormaterBufferSpeedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "prerender_formater_buffer_speed_changed", true);
    }
}
