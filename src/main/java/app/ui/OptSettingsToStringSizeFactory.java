/*
 * Reads "opt_settings_tostring_size" from ColdBootPrefs2 with AppContextHolder20's context,
 * passing 0 alongside the key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OptSettingsToStringSizeFactory extends _0mlQ implements Function0<Integer> {

    public OptSettingsToStringSizeFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(AppContextHolder20.getContext(), 0, "opt_settings_tostring_size");
    }
}
