/*
 * Reads the inbox_preload_strategy integer from the primary provider through getValueSafely and
 * returns it boxed, as a no-argument function that can initialize a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxPreloadStrategySupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "inbox_preload_strategy", true));
    }

    public InboxPreloadStrategySupplier() {
        super(0);
    }
}
