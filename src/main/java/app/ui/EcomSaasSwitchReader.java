/*
 * Zero-argument function that reads the "ecom_saas_switch_tt_spi" boolean from the primary
 * settings provider and returns false if that read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EcomSaasSwitchReader extends ArityLambda implements Function0 {
    public EcomSaasSwitchReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return Boolean.valueOf(SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "ecom_saas_switch_tt_spi", true, false));
        } catch (Throwable unused) {
            return false;
        }
    }
}
