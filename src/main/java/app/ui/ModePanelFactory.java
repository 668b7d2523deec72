/*
 * Scene launcher that builds an AiTransitionGuideScene and a new MaskPanel for the given editor
 * context on each call.
 */
package app.ui;

import kotlin.Unit;

public final class ModePanelFactory extends BaseSceneLauncher {
    @Override
    public final BaseTransitionScene<MaskPanel, Unit> createScene() {
        return new AiTransitionGuideScene();
    }

    @Override
    public final EditorPanel createModel(EditorContext2 editorContext2) {
        return new MaskPanel(editorContext2, 0);
    }
}
