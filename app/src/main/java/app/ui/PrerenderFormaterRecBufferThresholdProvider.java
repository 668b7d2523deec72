/*
 * Supplies the int setting prerender_formater_rec_buffer_threshold, with 0 passed alongside the
 * key, returned as a boxed Integer rather than a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderFormaterRecBufferThresholdProvider extends Lambda implements Function0 {

    public PrerenderFormaterRecBufferThresholdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "prerender_formater_rec_buffer_threshold", true);
    }
}
