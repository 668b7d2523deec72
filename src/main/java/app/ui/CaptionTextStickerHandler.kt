/*
 * Reacts to a text sticker being selected in the caption panel. It refreshes the nav bar, sets the
 * model's caption template to custom data built from the sticker, runs and clears the panel's
 * one-shot callback, and may re-enable canvas adjustment. It then follows one of two branches. For
 * an empty model it tears the panel down: it stops observing slot selection and may pause
 * playback, add a track, show a view and restore the minimum panel height, then posts a task to
 * the main thread. For a non-empty model it only restores the scene view's alpha.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8

class CaptionTextStickerHandler(
    val panel: CaptionTemplateCoordinator,
    clazz: Class<TextStickerModel>
) : AbstractStickerListener<TextStickerModel>(clazz) {

    override val stickerType: StickerType = StickerType.TEXT

    override fun onStickerSelected(model: TextStickerModel, isNewSticker: Boolean) {
        val navBarApi = panel.getNavBarApi()
        navBarApi.updateState(StickerModelUtils.buildNavBarState(model))
        val captionTemplateModel = model.getCaptionTemplateModel()
        // Custom data replaces preset data: templateData is nulled so that only one of the two is
        // set at a time.
        captionTemplateModel.customTemplateData = CaptionTemplateConverter.toCustomTemplateData(model)
        captionTemplateModel.templateData = null
        val callback: Function1<TextStickerModel, Unit>? = panel.callback
        if (callback != null) {
            callback.invoke(model)
        }
        val epLoaderApi = panel.getPanelContext()?.getEpLoaderApi()
        val editModel = if (epLoaderApi != null) epLoaderApi.getEditModel() else null
        // Canvas adjustment is enabled only when the edit model does not call for skipping it; a
        // null edit model is passed to EditModelHelper as is.
        if (!EditModelHelper.skipsCanvasAdjust(editModel)) {
            val adjustCanvasContext = panel.getPanelContext()
            if (adjustCanvasContext != null) {
                val adjustCanvasApi = adjustCanvasContext.editorProAdjustCanvasApi
                if (adjustCanvasApi != null) {
                    adjustCanvasApi.setAdjustEnabled(true)
                }
            }
        }
        // Cleared only after the invoke above, so the callback runs at most once per assignment,
        // and a later selection does nothing unless a new callback is set.
        panel.callback = null
        val panelContext = panel.getPanelContext()
        if (panelContext != null) {
            val scene = panelContext.scene
            if (scene != null) {
                val view: View? = scene.findViewById(R.id.f91)
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f)
                }
            }
        }
        // The empty-model branch unregisters the panel as an observer of the selected-slot
        // LiveData, so it stops receiving slot changes.
        if (!model.isNotEmptyModel()) {
            val liveDataContext = panel.getPanelContext()
            if (liveDataContext != null) {
                val liveData = liveDataContext.getSelectedTrackSlotLiveData()
                if (liveData != null) {
                    liveData.removeObservers(panel)
                }
            }
            val configContext = panel.getPanelContext()
            if (configContext != null) {
                val editConfig = configContext.editConfig
                // The pause, the track add, the view shown and the height restore all happen only
                // when editConfig exists and has autoResizeCanvasOnPanelToggle set.
                if (editConfig != null && editConfig.autoResizeCanvasOnPanelToggle) {
                    val player = panel.getPanelContext()?.getCurrentPlayer()
                    if (player != null) {
                        player.pause(false)
                    }
                    val trackPanelApi = panel.getPanelContext()?.trackPanelApi
                    if (trackPanelApi != null) {
                        trackPanelApi.addTrack(null, false, false)
                    }
                    val sceneContext = panel.getPanelContext()
                    if (sceneContext != null) {
                        val scene = sceneContext.scene
                        if (scene != null) {
                            val view: View? = scene.findViewById(R.id.g02)
                            if (view != null) {
                                ViewUtils.setVisibility(0, view)
                            }
                        }
                    }
                    // The height is restored only when the panel was at MIN before; any other
                    // earlier state is left as it is.
                    if (panel.previousPanelState == PanelHeightState.MIN) {
                        val panelHeightApi = panel.getPanelContext()?.getPanelHeightApi()
                        if (panelHeightApi != null) {
                            panelHeightApi.setPanelHeightState(PanelHeightState.MIN)
                        }
                    }
                }
            }
            // Posted with zero delay, so it runs on a later main-thread pass after this method
            // returns.
            MainThreadRunner.postOnMainThread(0L, AwS535S0100000_8(panel, 520))
        } else {
            val scene = panel.scene
            if (scene != null) {
                val v = scene.mView
                if (v != null) {
                    ViewUtils.setAlpha(v, 1.0f)
                }
            }
        }
    }
}
