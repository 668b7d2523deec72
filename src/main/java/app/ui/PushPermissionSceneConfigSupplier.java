/*
 * Reads the push-permission popup scene config from the primary provider under
 * "push_permission_popup_scene_config", with DEFAULT as the fallback argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupSceneConfigExp;

import kotlin.jvm.functions.Function0;

public final class PushPermissionSceneConfigSupplier extends Lambda implements Function0 {

    public PushPermissionSceneConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // No exception handling surrounds this call, so a provider exception propagates to the
        // invoking wrapper.
        Object settingsValue = SettingsManager2.getPrimaryProvider()
            .getConfig(false, "push_permission_popup_scene_config", 31744, PushPermissionPopupSceneConfigExp.SceneConfig.class, PushPermissionPopupSceneConfigExp.DEFAULT, 1);
        // A null result is replaced with DEFAULT before it is returned.
        if (settingsValue == null) {
            settingsValue = PushPermissionPopupSceneConfigExp.INSTANCE.getDEFAULT();
        }
        return settingsValue;
    }
}
