/*
 * Shared base for editor cut features: it reads the editor session through the inherited state and
 * parentScene, then opens crop, mask, retouch and volume panels through PageRouter or the crop
 * service. Its collaborators are resolved lazily, from the injected container or from global
 * providers, so none is looked up before first use. refreshCutState cancels the previous refresh
 * job before it starts another. The panel openers return without doing anything when the session
 * or a required host object is missing.
 */
package app.ui

import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.viewmodel.CutViewModel
import com.ss.ugc.android.editor.components.base.api.IVideoCropService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class EditorProCutComponentBase(parentScene: SceneHost, diContainer: DiContainer) : BasePanelTask(parentScene, diContainer) {

    /**
     * Handle of the latest coroutine started by refreshCutState, kept so the next call can cancel
     * it.
     */
    private var cutJob: Job? = null

    val editorState: TimelineEditor by lazy { diContainer.get<TimelineEditor>() }
    /**
     * Optional: when no crop service is registered, startCropFlow stops after the tracking step.
     */
    private val cropService: IVideoCropService? by lazy { ServiceProvider.getService(IVideoCropService::class.java) }
    val cutViewModel: CutViewModel by lazy { diContainer.get<CutViewModel>() }
    val editModel: VideoPublishEditModel? by lazy { EditModelProvider.getEditModelProvider().getEditModel() }
    val effectPanel: MusicController by lazy { MusicController() }

    fun refreshCutState() {
        // Resets the preview's cut state before the new state is computed; nothing is reset if no
        // preview panel service is registered.
        diContainer.findService<PreviewPanelApi>()?.setCutState(null, null, null, true)
        cutJob?.cancel()
        // The state model is built and handed to the view model on the main thread, with false
        // passed as the second argument.
        cutJob = CoroutineScope(Dispatchers.Main).launch {
            val cutState = AmvsModel(this@EditorProCutComponentBase)
            cutViewModel.refreshCutState(cutState, false)
        }
    }

    /**
     * 打开视频精准裁剪
     *
     * @param onComplete 裁剪完成回调
     */
    fun startCropFlow(onComplete: (AmvsEvent, (NLETrackSlot) -> Unit) -> Unit) {
        // Both the selected slot and the navigation scene are required; without either the flow
        // ends before anything is tracked.
        val currSlot = state?.getCurrentSlot() ?: return
        val scene = parentScene?.findNavigationScene() ?: return
        PanelTrackCollector.startCollect(
            state,
            "click_ep_video_crop"
        )
        parentScene?.let { host ->
            val activity = host.requireActivity() as EditorActivity
            cropService?.startCrop(
                scene,
                parentScene,
                activity,
                currSlot,
                state,
                { event: AmvsEvent -> onComplete(event) { it.mainSegment = currSlot.mainSegment } }
            )
        }
    }

    fun openPanelAboveNavBar() {
        val session = state ?: return
        val player = session.player
        player.pause(false)

        // This is zero when the view is missing or not yet measured. The mask height is this value
        // plus the nav bar height, for example 1200 + 48 = 1248.
        val containerHeight = parentScene?.findViewById<View>(R.id.emp)?.measuredHeight ?: 0
        val navBarHeight = (parentScene as? EditorProScene)?.editorViewHolder?.navBarInfo?.getNavBarHeight() ?: NavBarInfo.DEFAULT_NAV_BAR_HEIGHT

        PageRouter.openPanel(
            parentScene,
            session,
            CutAiAnchorPanelScene::class.java,
            MaskPanel(session, containerHeight + navBarHeight),
            16
        )
    }

    fun openTrackPanel() {
        val session = state ?: return
        // The cast expects a FeatureAlsLogicContainer, and a null diContainer on it stops the
        // method before the panel opens.
        val logicDiContainer = (parentScene.findLogicContainer() as FeatureAlsLogicContainer).diContainer ?: return

        PageRouter.openPanel(
            parentScene,
            session,
            EditorProPanelScene::class.java,
            EpRetouchTabPanelSession(true, parentScene, session, logicDiContainer),
            16
        )

        // The show event is reported only after the panel has been requested.
        PanelEventReporter.mobRetouchPanelShow(editModel, state, EpRetouchAreaEnum.EP_TOOLBAR)
    }

    fun showVolumePanel() {
        val model = editModel
        // The show event is tracked whenever an edit model exists, even when the session is null
        // and the panel therefore does not open.
        if (model != null) {
            val session = state
            val params = EventReporter.createParams(-1L, model, session, Pair(-1, -1))
            params.put("track_type", EventReporter.getTrackType(session))
            EventTracker.trackEvent("cut_volume_panel_show", params.params)
        }

        val session = state ?: return
        val trackType = VolumePanelSession(session, "video")

        PageRouter.openPanel(parentScene, session, VolumeAndFadingPanelScene::class.java, trackType, 16)
    }
}
