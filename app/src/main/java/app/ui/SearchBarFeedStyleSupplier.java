/*
 * Supplies search_bar_on_feed_style as a boxed integer from the primary provider, with 0 passed
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchBarFeedStyleSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SearchBarFeedStyleSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_bar_on_feed_style", true));
        } catch (Throwable throwable) {
            // Any Throwable during the read, including one from getPrimaryProvider, yields 0
            // instead of propagating.
            return 0;
        }
    }
}
