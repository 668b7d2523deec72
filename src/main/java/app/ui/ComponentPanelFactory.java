/*
 * Launcher pairing a GenerationRequest model with an AigcGenerationPage scene.
 */
package app.ui;

import kotlin.Unit;

public final class ComponentPanelFactory extends BaseSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 ctx) {
        // Each call builds a new request from the context alone, with the object arguments null
        // and every flag false.
        return new GenerationRequest(ctx, null, null, null, null, null, false, false, false, false, 1022);
    }

    @Override
    public final BaseTransitionScene<GenerationRequest, Unit> createScene() {
        return new AigcGenerationPage();
    }
}
