/*
 * Scene launcher that builds a fresh TransitionPanelSpec scene, and a FeatureMarker model bound to
 * the given editor session, on each call.
 */
package app.ui;

import kotlin.Unit;

public final class ClipItemFactory extends BaseSceneLauncher {
    @Override
    public final BasePanelScene<FeatureMarker, Unit> createScene() {
        var clipPanelScene = new TransitionPanelSpec();
        return clipPanelScene;
    }

    @Override
    public final EditorPanel createModel(EditorContext2 session) {
        var clipPanelScene = new FeatureMarker(session);
        return clipPanelScene;
    }
}
