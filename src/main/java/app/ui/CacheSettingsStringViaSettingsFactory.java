/*
 * Reads "cache_settings_string" from ColdBootPrefs2 via AppContextHolder20's context, unlike
 * CacheSettingsStringFactory, which asks the settings provider for the same key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class CacheSettingsStringViaSettingsFactory extends _0mlQ implements Function0<Integer> {

    public CacheSettingsStringViaSettingsFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(AppContextHolder20.getContext(), 0, "cache_settings_string");
    }
}
