/*
 * Looks up the light interaction exit settings by key through the settings manager, returning the
 * holder's default when the lookup gives null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class LightInteractionExitSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager manager = SettingsManager.LIZLLL();
        TtimLightInteractionExitSettings fallback = LightInteractionExitHolder.defaultSettings;
        Object settings = manager
                .LJIIIIZZ("tt_im_light_interaction_exit_settings", TtimLightInteractionExitSettings.class, fallback);
        // Nothing is caught here, so a lookup failure reaches the caller of invoke.
        if (settings != null) {
            return settings;
        }
        return fallback;
    }

    public LightInteractionExitSupplier() {
        super(0);
    }
}
