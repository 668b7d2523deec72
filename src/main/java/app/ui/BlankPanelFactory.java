/*
 * Launcher pairing a plain EditorPanel, given an empty-string identifier, with a LargePanelScene;
 * each call creates new objects.
 */
package app.ui;

import kotlin.Unit;

public final class BlankPanelFactory extends BaseSceneLauncher<EditorPanel, Unit> {
    @Override
    public final EditorPanel createModel(EditorContext2 ctx) {
        return new EditorPanel(ctx, "");
    }

    @Override
    public final BaseTransitionScene<EditorPanel, Unit> createScene() {
        return new LargePanelScene();
    }
}
