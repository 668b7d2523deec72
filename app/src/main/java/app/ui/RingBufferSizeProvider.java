/*
 * Supplies the int setting ring_buffer_size, with -1 rather than 0 passed alongside the key,
 * returned as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RingBufferSizeProvider extends Lambda implements Function0 {

    public RingBufferSizeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                -1, "ring_buffer_size", true);
    }
}
