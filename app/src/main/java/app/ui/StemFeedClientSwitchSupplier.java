/*
 * Supplies the stem_feed_client_switch string, passing an empty string beside the key, and returns
 * the provider's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StemFeedClientSwitchSupplier extends Lambda<String> implements Function0<String> {
    public StemFeedClientSwitchSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SettingsManager2.getPrimaryProvider().getString(31744, "stem_feed_client_switch", "", true);
    }
}
