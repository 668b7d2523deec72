/*
 * Launcher pairing a VoiceEffectHandler model with a SmallPanelScene, building new instances on
 * every call.
 */
package app.ui;

import kotlin.Unit;

public final class GenericPanelFactory extends BaseSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 context) {
        return new VoiceEffectHandler(context);
    }

    @Override
    public final BaseTransitionScene<VoiceEffectHandler, Unit> createScene() {
        return new SmallPanelScene();
    }
}
