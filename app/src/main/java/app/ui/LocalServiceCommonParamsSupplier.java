/*
 * Reads local_service_enable_common_params through the static SettingsManager.LIZ, passing true,
 * and boxes the boolean it returns.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalServiceCommonParamsSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        // getClass() throws NullPointerException if LIZLLL returned null, so a missing instance
        // fails before LIZ runs.
        settingsManager.getClass();
        return Boolean.valueOf(SettingsManager.LIZ("local_service_enable_common_params", true));
    }

    public LocalServiceCommonParamsSupplier() {
        super(0);
    }
}
