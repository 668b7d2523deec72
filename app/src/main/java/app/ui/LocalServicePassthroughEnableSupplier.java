/*
 * Boxes the boolean that the static SettingsManager.LIZ returns for
 * local_service_passthrough_params_enable when passed true. PassThroughGate holds it in a Lazy.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalServicePassthroughEnableSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        // If LIZLLL returns null, getClass() throws NullPointerException here, and its result is
        // otherwise unused.
        settingsManager.getClass();
        return Boolean.valueOf(SettingsManager.LIZ("local_service_passthrough_params_enable", true));
    }

    public LocalServicePassthroughEnableSupplier() {
        super(0);
    }
}
