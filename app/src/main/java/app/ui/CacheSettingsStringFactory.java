/*
 * Returns the primary settings provider's integer for "cache_settings_string", passing 0 with the
 * key; CacheSettingsStringLazy keeps the first result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CacheSettingsStringFactory extends Lambda<Integer> implements Function0<Integer> {

    public CacheSettingsStringFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return (Integer) SettingsManager2.getPrimaryProvider()
            .getValueOrDefault(31744, 0, "cache_settings_string", true);
    }
}
