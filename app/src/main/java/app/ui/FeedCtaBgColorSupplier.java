/*
 * Supplies the feed_CTA_default_bg_color_Android string from the primary provider, passing an
 * empty string beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedCtaBgColorSupplier extends Lambda<String> implements Function0<String> {
    public FeedCtaBgColorSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        String value = SettingsManager2.getPrimaryProvider().getString(31744, "feed_CTA_default_bg_color_Android", "", true);
        // A null from the provider becomes the empty string, so this supplier never returns null.
        return value != null ? value : "";
    }
}
