/*
 * Launcher whose createModel returns a new AigcResultPanel and whose createScene returns a new
 * RoundedBackgroundScene on every call.
 */
package app.ui;

import kotlin.Unit;

public final class AigcResultPanelFactory extends BaseSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 context) {
        return new AigcResultPanel(context);
    }

    @Override
    public final BaseTransitionScene<AigcResultPanel, Unit> createScene() {
        return new RoundedBackgroundScene();
    }
}
