/*
 * Presents one live-photo image in the editor by switching an EditTrackController between three
 * preview modes: static, live and loop. prepare must run first: it creates the three modes and the
 * controller, and the methods that use them check the lateinit fields and do nothing, or return an
 * empty path, until then. The preview mode stored in data.srcLiveInfo is the shared state:
 * resolveCurrentMode maps it to an editor, getDefaultPreviewMode advances it and switches the
 * controller, and play clears the live info so the static mode applies. stop and release are
 * forwarded to whichever editor the controller currently holds.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class LivePhotoPresenter(
    @JvmField val diContainer: DiContainer,
    @JvmField val data: SingleImageData,
    @JvmField val photoModeView: PhotoModeView,
    @JvmField val albumData: ImageAlbumData,
    @JvmField val previewControl: ImagePreviewControl?,
    @JvmField val editModel: VideoPublishEditModel,
    @JvmField val editState: PhotoModeEditState,
    @JvmField val callback: EditCallback?
) : BaseComponent2(), LivePhotoPlayer, DiContainerOwner {

    /**
     * Reference to this presenter, returned by getApiComponent.
     */
    @JvmField
    val self: LivePhotoPresenter = this

    /**
     * Created in prepare; every read of these four fields below is guarded by an isInitialized
     * check.
     */
    lateinit var staticStrategy: StaticImageEditStrategy
    lateinit var liveModelMode: LiveModelMode
    lateinit var loopMode: LoopMode
    lateinit var modeManager: EditTrackController

    @JvmField
    val previewService: EditStickerApi? = diContainer.getService(null, EditStickerApi::class.java)

    /**
     * Looked up at construction and nullable, so play hides progress only when it was found.
     */
    @JvmField
    val tracker: ProgressView3? = diContainer.getService(null, ProgressView3::class.java)

    /**
     * A null live info or any unmatched mode picks the static strategy. Before prepare it hands
     * back new, unshared instances instead of failing.
     */
    private fun resolveCurrentMode(): LivePhotoEditorBase =
        when (data.srcLiveInfo?.livePhotoPreviewMode) {
            LivePhotoPreviewMode.LIVE_PHOTO -> if (::liveModelMode.isInitialized) liveModelMode else LiveModelMode()
            LivePhotoPreviewMode.STATIC -> if (::staticStrategy.isInitialized) staticStrategy else StaticImageEditStrategy()
            LivePhotoPreviewMode.LOOP -> if (::loopMode.isInitialized) loopMode else LoopMode()
            else -> if (::staticStrategy.isInitialized) staticStrategy else StaticImageEditStrategy()
        }

    override fun prepare() {
        val livePhotoModel = editModel.creativeModel.livePhotoModel
        // Only a missing memory state is filled in, so an existing one is kept.
        if (livePhotoModel != null && livePhotoModel.memoryState == null) {
            livePhotoModel.memoryState = LivePhotoMemoryState(false, false, false, true)
        }
        staticStrategy = StaticImageEditStrategy()
        liveModelMode = LiveModelMode()
        loopMode = LoopMode()
        // The three modes are assigned before resolveCurrentMode runs so the controller starts
        // with these shared instances rather than fresh ones.
        modeManager = EditTrackController(
            resolveCurrentMode(),
            MediaSwitchModel(data, albumData, editModel.creativeModel, editModel.getVideoLength(), photoModeView.getDraftLiveData().getValue() as EditorState3?, editState)
        )
    }

    /**
     * Commits the current edit, reads the draft duration before resetState runs, pauses the given
     * session's player and seeks the draft back to that position; with no draft value the position
     * is 0.
     */
    override fun bindPlayerModel(model: EditorSession?) {
        if (::staticStrategy.isInitialized) {
            if (::modeManager.isInitialized) {
                val strategy = modeManager
                strategy.commitEdit(false, false, null, false)
            }
            val value = photoModeView.getDraftLiveData().getValue() as EditorState3?
            val j = value?.getDuration() ?: 0L
            val value2 = photoModeView.getDraftLiveData().getValue() as EditorState3?
            value2?.resetState()
            model?.session?.nlePlayer?.pause()
            val value3 = photoModeView.getDraftLiveData().getValue() as EditorState3?
            value3?.seekTo(microsToMillis(j).toInt(), NoopFrameProcessor)
        }
    }

    /**
     * z is passed as commitEdit's first flag along with the caller's callback.
     */
    override fun startCompile(jck: EditCallback?, z: Boolean) {
        if (::modeManager.isInitialized) {
            val manager = modeManager
            manager.commitEdit(z, false, jck, false)
        }
    }

    /**
     * Re-runs the static strategy on the controller's model regardless of the current mode: crop
     * parameters load first, then the static model is prepared, then live-photo parameters are
     * applied with true.
     */
    override fun reset() {
        if (::staticStrategy.isInitialized && ::modeManager.isInitialized) {
            val staticImageStrategy = staticStrategy
            val manager = modeManager
            LivePhotoEditorBase.loadCropParams(manager.mediaModel)
            staticImageStrategy.prepare3(manager.mediaModel)
            LivePhotoEditorBase.applyLivePhotoParams(manager.mediaModel, true)
        }
    }

    /**
     * Clears the live info before switching to the static editor, so afterwards getPreviewMode
     * returns null and resolveCurrentMode picks static; looping is turned off and progress hidden
     * even before prepare.
     */
    override fun play() {
        data.setSrcLiveInfo(null)
        if (::staticStrategy.isInitialized && ::modeManager.isInitialized) {
            modeManager.switchEditor(staticStrategy, callback)
        }
        previewControl?.setLooping(false)
        tracker?.hideProgress()
    }

    /**
     * For LiveModelMode this adds the play listener and starts playback.
     */
    override fun stop() {
        if (::modeManager.isInitialized) {
            val manager = modeManager
            val editor = manager.editor
            editor?.attachPlayer(manager.mediaModel)
        }
    }

    /**
     * LiveModelMode gives live_model.
     */
    override fun getMediaPath(): String {
        if (!::modeManager.isInitialized) {
            return ""
        }
        val manager = modeManager
        val editor = manager.editor
        val mediaPath = editor?.getMediaPath()
        return if (mediaPath != null) mediaPath else ""
    }

    /**
     * For LiveModelMode this removes its play listener.
     */
    override fun release() {
        if (::modeManager.isInitialized) {
            val manager = modeManager
            val editor = manager.editor
            editor?.commit(manager.mediaModel)
        }
    }

    override fun getPreviewMode(): LivePhotoPreviewMode? {
        return data.srcLiveInfo?.getLivePhotoPreviewMode()
    }

    fun getSelf(): LivePhotoPresenter = this

    /**
     * Advances the preview mode and returns the new one. Without the pro-mode experiment it
     * toggles: STATIC goes to LIVE_PHOTO, and any other value, null included, goes to STATIC. With
     * it, modes cycle LIVE_PHOTO → LOOP → STATIC → LIVE_PHOTO, and null becomes LIVE_PHOTO.
     */
    override fun getDefaultPreviewMode(): LivePhotoPreviewMode? {
        val liveInfo = data.srcLiveInfo
        val liveInfo2 = if (liveInfo != null) liveInfo.getLivePhotoPreviewMode() else null
        if (!LivePhotoProModeExperiment.isEnabled()) {
            if (liveInfo2 == LivePhotoPreviewMode.STATIC) {
                // If liveModelMode is not yet created, the mode stays STATIC and no switch
                // happens.
                if (::liveModelMode.isInitialized) {
                    if (::modeManager.isInitialized) {
                        modeManager.switchEditor(liveModelMode, callback)
                    }
                    data.srcLiveInfo?.setLivePhotoPreviewMode(LivePhotoPreviewMode.LIVE_PHOTO)
                }
            } else if (::staticStrategy.isInitialized) {
                if (::modeManager.isInitialized) {
                    modeManager.switchEditor(staticStrategy, callback)
                }
                data.srcLiveInfo?.setLivePhotoPreviewMode(LivePhotoPreviewMode.STATIC)
            }
            // A change is reported only when both the old and new modes are non-null.
            if (liveInfo2 != null) {
                val newLiveInfo = data.srcLiveInfo
                val newMode = newLiveInfo?.getLivePhotoPreviewMode()
                if (newMode != null) {
                    LivePhotoAnalytics.reportModeChange(editModel, liveInfo2, newMode)
                }
            }
            val livePhotoModel = editModel.creativeModel.livePhotoModel
            livePhotoModel?.memoryState?.switchedInEditor = true
            // Both branches mark the switch in the memory state and send this same event with code
            // 4.
            ServiceLocator30.getInstance().getEditReporter().reportEvent(editModel, editModel.getCreationId(), 4, null, null)
            return data.srcLiveInfo?.getLivePhotoPreviewMode()
        }
        // With no live info no mode is set, yet the controller still switches to the static editor
        // that resolveCurrentMode then returns.
        val description = data.srcLiveInfo
        if (description != null) {
            // Example: LOOP becomes STATIC, and STATIC becomes LIVE_PHOTO through the else branch.
            val targetMode = when (liveInfo2) {
                LivePhotoPreviewMode.LIVE_PHOTO -> LivePhotoPreviewMode.LOOP
                LivePhotoPreviewMode.LOOP -> LivePhotoPreviewMode.STATIC
                else -> LivePhotoPreviewMode.LIVE_PHOTO
            }
            description.setLivePhotoPreviewMode(targetMode)
        }
        if (::modeManager.isInitialized) {
            // Runs after the new mode is stored so resolveCurrentMode picks the matching editor.
            modeManager.switchEditor(resolveCurrentMode(), callback)
        }
        val previewView = findReadyComponent(this, LivePhotoPreviewView::class.java)
        // The preview view falls back to STATIC when there is no live info.
        previewView?.setPreviewMode(data.srcLiveInfo?.getLivePhotoPreviewMode() ?: LivePhotoPreviewMode.STATIC)
        val finalSrcLiveInfo = data.srcLiveInfo
        // The sticker component is notified only when live info exists and the container has that
        // service.
        if (finalSrcLiveInfo != null && getDiContainer().hasService(StickerComponent::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), StickerComponent::class.java) { component ->
                component.onLivePhotoInfoChanged(finalSrcLiveInfo)
            }
        }
        if (liveInfo2 != null) {
            val finalMode = data.srcLiveInfo?.getLivePhotoPreviewMode()
            if (finalMode != null) {
                LivePhotoAnalytics.reportModeChange(editModel, liveInfo2, finalMode)
            }
        }
        val livePhotoModel = editModel.creativeModel.livePhotoModel
        livePhotoModel?.memoryState?.switchedInEditor = true
        ServiceLocator30.getInstance().getEditReporter().reportEvent(editModel, editModel.getCreationId(), 4, null, null)
        return data.srcLiveInfo?.getLivePhotoPreviewMode() ?: null
    }

    override fun getApiComponent(): ComponentMarker {
        return self
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    companion object {
        const val MAX_COUNT = 8
        @JvmField
        val companion: LivePhotoCompanion = LivePhotoCompanion()
    }
}
