/*
 * Reads the boolean setting "photo_mode_translation_enabled" from the primary provider and returns
 * it boxed for PhotoModeTranslationHolder's isEnabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeTranslationSupplier extends LambdaBase implements Function0 {
    public PhotoModeTranslationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "photo_mode_translation_enabled", true, false);
    }
}
