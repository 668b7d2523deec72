package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind GeckoTtpValidation; every invoke reads the provider again.
 */
public final class GeckoTtpValidationSupplier extends Lambda implements Function0<Boolean> {
    public GeckoTtpValidationSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ExperimentSettings.getPrimaryProvider().getBoolean(31744, "gecko_ttp_validation", true, false);
    }
}
