/*
 * Boxes the boolean that SettingsManager.LIZ returns for
 * local_service_passthrough_params_ability_opt. Unlike the two other local-service suppliers, it
 * passes false, not true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalServicePassthroughParamsAbilitySupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        // getClass() throws NullPointerException when LIZLLL yields null, which stops the call
        // before the lookup.
        settingsManager.getClass();
        return Boolean.valueOf(SettingsManager.LIZ("local_service_passthrough_params_ability_opt", false));
    }

    public LocalServicePassthroughParamsAbilitySupplier() {
        super(0);
    }
}
