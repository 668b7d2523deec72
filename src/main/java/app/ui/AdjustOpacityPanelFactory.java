/*
 * Scene launcher that pairs a new EditorProPanelConfig scene with a new EditorPanel model, named
 * adjust_opacity_panel and bound to the given editor context.
 */
package app.ui;

import kotlin.Unit;

public final class AdjustOpacityPanelFactory extends BaseSceneLauncher<EditorPanel, Unit> {
    @Override
    public final BaseTransitionScene<EditorPanel, Unit> createScene() {
        return new EditorProPanelConfig();
    }

    @Override
    public final EditorPanel createModel(EditorContext2 editorContext2) {
        return new EditorPanel(editorContext2, "adjust_opacity_panel");
    }
}
