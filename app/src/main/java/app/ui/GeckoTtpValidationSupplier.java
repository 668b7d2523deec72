/*
 * Function0 whose invoke reads the boolean setting gecko_ttp_validation from the primary
 * SettingsManager2 provider for GeckoTtpValidation's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeckoTtpValidationSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public GeckoTtpValidationSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "gecko_ttp_validation", true, false);
    }
}
