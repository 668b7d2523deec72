/*
 * Reads the integer setting search_gson_opt_v2 from the primary provider, passing 0 and true
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchGsonOptV2Supplier extends Lambda implements Function0 {
    public SearchGsonOptV2Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_gson_opt_v2", true);
    }
}
