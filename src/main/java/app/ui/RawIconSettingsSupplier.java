/*
 * Reads the boolean setting for migrating raw icon settings in the feed from the primary provider
 * and returns it boxed for RawIconSettingsHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RawIconSettingsSupplier extends LambdaBase implements Function0 {
    public RawIconSettingsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "tiktok_feed_migrate_raw_icon_settings", true, false);
    }
}
