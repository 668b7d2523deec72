/*
 * Supplies the int setting prerender_formater_rec_buffer_type, with 0 passed alongside the key,
 * returned as a boxed Integer rather than a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderFormaterRecBufferTypeProvider extends Lambda implements Function0 {

    public PrerenderFormaterRecBufferTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "prerender_formater_rec_buffer_type", true);
    }
}
