/*
 * Supplies the feed_less_hashtags string with "default" passed beside the key, and returns the
 * provider's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LessHashtagsSupplier extends Lambda<String> implements Function0<String> {
    public LessHashtagsSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SettingsManager2.getPrimaryProvider().getString(31744, "feed_less_hashtags", "default", true);
    }
}
