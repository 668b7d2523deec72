/*
 * Reads the integer setting prf_feed_loading_fix_exp from the primary provider, passing 0 and true
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrfFeedLoadingFixExpSupplier extends Lambda implements Function0 {
    public PrfFeedLoadingFixExpSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "prf_feed_loading_fix_exp", true);
    }
}
