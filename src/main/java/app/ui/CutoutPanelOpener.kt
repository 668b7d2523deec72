/*
 * Opens the cutout panel through the canvas launcher and then, using the model the launcher built,
 * logs and tracks a cutout_panel_show event with common parameters taken from its publish model.
 * Tracking is skipped when the model or its publish model is null, and the launcher result is
 * returned unchanged.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene
import com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.CutoutRootScene

class CutoutPanelOpener : CanvasSceneLauncher() {

    override fun open(parent: SceneHost, hostState: EditorContext, callback: (Any?) -> Unit): String {
        val result = super.open(parent, hostState, callback)

        val panelDataHolder = canvasModel as CutoutPanelContext?
        val publishModel = panelDataHolder?.getPublishModel()
        // A missing model counts as not being on the main track.
        val isMainTrack = panelDataHolder?.inMainTrack ?: false

        if (publishModel != null) {
            ToolsLog.log(LogTag.DEFAULT, "CutoutMobEvent", "mobShowCutoutPanel isMainTrack = $isMainTrack")

            EventTracker43.trackEventAll(
                "cutout_panel_show",
                CutoutMobReporter.buildCommonParams(publishModel, isMainTrack).params
            )
        }

        return result
    }

    override fun createModel(hostState: EditorContext): EditorPanel {
        return CutoutPanelContext(null, DiContainer(), hostState)
    }

    override fun createScene(): BaseCanvasPanelRootScene<CutoutPanelContext, Unit> {
        return CutoutRootScene()
    }
}
