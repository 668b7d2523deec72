/*
 * Supplies the cla_show_see_translation_flag string, passing an empty string beside the key, and
 * returns the provider's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeeTranslationFlagSupplier extends Lambda<String> implements Function0<String> {
    public SeeTranslationFlagSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SettingsManager2.getPrimaryProvider().getString(31744, "cla_show_see_translation_flag", "", true);
    }
}
