/*
 * Launcher pairing a LyricEffectsProvider model with a ConsoleBarPanelScene, creating new
 * instances on each call.
 */
package app.ui;

import kotlin.Unit;

public final class EffectPanelFactory extends BaseSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 context) {
        return new LyricEffectsProvider(context);
    }

    @Override
    public final BaseTransitionScene<LyricEffectsProvider, Unit> createScene() {
        return new ConsoleBarPanelScene();
    }
}
