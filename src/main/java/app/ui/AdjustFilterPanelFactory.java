/*
 * Launcher pairing a plain EditorPanel named adjust_filter_panel with a MediumBorderedScene;
 * createModel builds the model and createScene its scene.
 */
package app.ui;

import kotlin.Unit;

public final class AdjustFilterPanelFactory extends BaseSceneLauncher<EditorPanel, Unit> {
    @Override
    public final EditorPanel createModel(EditorContext2 ctx) {
        return new EditorPanel(ctx, "adjust_filter_panel");
    }

    @Override
    public final BaseTransitionScene<EditorPanel, Unit> createScene() {
        return new MediumBorderedScene();
    }
}
