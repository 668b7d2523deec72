/*
 * Supplies the boolean setting "enable_popup_integration_long_term_solution", passing false with
 * the key; PopupIntegrationHolder evaluates it once.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupIntegrationSupplier extends Lambda implements Function0 {
    public PopupIntegrationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException if LIZLLL returns null, so the read below is never reached
        // in that case.
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("enable_popup_integration_long_term_solution", false);
    }
}
