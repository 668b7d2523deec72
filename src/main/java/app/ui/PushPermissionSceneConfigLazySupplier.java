/*
 * Produces the push-permission popup scene config by passing DEFAULT, the settings key and a
 * DelegatingSupplier around PushPermissionSceneConfigSupplier to SettingsLoader.loadWithFallback,
 * then replacing a null result with DEFAULT.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupSceneConfigExp;

import kotlin.jvm.functions.Function0;

public final class PushPermissionSceneConfigLazySupplier extends Lambda implements Function0 {

    public PushPermissionSceneConfigLazySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        PushPermissionPopupSceneConfigExp.SceneConfig sceneConfig;
        SettingsLoader settingsLoader = SettingsLoader.INSTANCE;
        PushPermissionPopupSceneConfigExp pushPermissionPopupSceneConfigExp = PushPermissionPopupSceneConfigExp.INSTANCE;
        sceneConfig = pushPermissionPopupSceneConfigExp.getDEFAULT();
        PushPermissionSceneConfigSupplier pushPermissionSceneConfigSupplier = new PushPermissionSceneConfigSupplier();
        settingsLoader.getClass();
        // The wrapper's invoke runs PushPermissionSceneConfigSupplier, which queries the primary
        // settings provider under the same key; whether loadWithFallback calls it is up to
        // loadWithFallback.
        result = SettingsLoader.loadWithFallback(sceneConfig, "push_permission_popup_scene_config", new DelegatingSupplier(pushPermissionSceneConfigSupplier));
        // Null is mapped back to DEFAULT so callers get a SceneConfig object.
        if (result == null) {
            result = pushPermissionPopupSceneConfigExp.getDEFAULT();
        }
        return result;
    }
}
