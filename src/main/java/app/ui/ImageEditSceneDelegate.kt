package app.ui

import app.lambda.AnimateRectTask
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

/**
 * Delegate for image editor scenes. It exposes the
 * editor-facing scene contract while delegating work to the wrapped scene.
 */
class ImageEditSceneDelegate : BaseComponent2(), StickerEditView {

    companion object {
        const val DEFAULT_SPAN = 8
    }

    @JvmField
    val self: StickerEditView = this

    @JvmField
    var imageScene: ImageEditItemScene? = null

    @JvmField
    val _dismissEvent = MutableLiveData<Unit>()

    /** Bind the actual scene. */
    override fun setEditorEvent(scene: ImageEditItemScene) {
        this.imageScene = scene
        refreshReadyState()
    }

    private fun refreshReadyState() {
        _dismissEvent.value = Unit
    }

    // ---- StickerEditView implementation ----

    override fun release() {
        imageScene?.let { sc ->
            sc.livePhotoPresenter?.bindModel(sc.currentEditor)
        }
    }

    override fun resetPreview() {
        imageScene?.let { it.livePhotoPresenter?.resetPreview() }
    }

    override fun cancelEdit() {
        imageScene?.let { scene ->
            scene.livePhotoPresenter?.startCompile(StaticModelCallback(scene), false)
        }
    }

    override fun applyChanges() {
        imageScene?.imageViewManager?.commitEdits()
    }

    override fun showTips() {
        imageScene?.let { sc -> sc.showTipsPanel(AwS535S0100000_8(sc, 127)) }
    }

    override fun hideTips() {
        imageScene?.let { it.livePhotoPresenter?.stop() }
    }

    override fun markPreviewFlag() {
        val sc = imageScene ?: return
        sc.editPreviewApi51.previewFlag.value = true
    }

    override fun refreshContent() {
        imageScene?.refreshContent()
    }

    override fun updateContent() {
        imageScene?.updateContent()
    }

    override val contentView: View?
        get() = imageScene?.mView

    override val defaultLivePhotoMode: LivePhotoPreviewMode?
        get() = imageScene?.livePhotoPresenter?.getDefaultPreviewMode()

    override fun applyFilter(bean: FilterBean, immediate: Boolean) {
        imageScene?.applyFilterBean(bean, immediate)
    }

    override fun hideOverlay() {
        val scene = imageScene ?: return
        if (CreativeAbRollChecker.isEnabledFor(scene.getEditContext()) &&
            !MusicLayoutUtils.isEnabledFor(scene.getEditContext())
        ) {
            scene.imageViewManager?.isDragging = true
            scene.commitEditStateWith(true, true, AFwS182S0000000_8.`get$arr$`(75))
        }
    }

    override fun setInteractive(enabled: Boolean) {
        val sc = imageScene ?: return
        if (!enabled) {
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(0, it) }
            sc.imageData.editImageInfo.isFullScreen
            sc.resumeNle()
            sc.borderLineApi?.setEditable(true)
            sc.overlayController?.setEditable(true)
        }
    }

    override val stickerName: String
        get() = imageScene?.livePhotoPresenter?.getMediaPath() ?: ""

    override val pageConfig: CornerMaskCropView
        get() = imageScene?.getCropMaskView()
            ?: throw IllegalArgumentException("image scene not exist")

    override val timeline: EditStickerScene?
        get() = imageScene?.layoutApi

    override fun setLoopEnabled(enable: Boolean) {
        if (enable) {
            val sc = imageScene ?: return
            val unzipPath = PhotoEffectRepository.findUnzipPath("adjust_item_enhance")
            val singleAdjustInfo = SingleAdjustInfo(0f, unzipPath)
            val resetPath = PhotoEffectRepository.findUnzipPath("adjust_item_enhance")
            if (resetPath != null) {
                sc.applyEnhanceAdjust(0f, resetPath)
            }
            sc.imageData.adjustInfo?.adjustMap?.put("adjust_item_enhance", singleAdjustInfo)
        } else {
            val sc = imageScene ?: return
            val loopStrength = 0.8f
            val unzipPath = PhotoEffectRepository.findUnzipPath("adjust_item_enhance")
                ?: ""
            if (unzipPath.isEmpty()) {
                sc.requireSceneContext()
                var connected = false
                try {
                    connected = NetworkMonitor.instance.isConnected()
                } catch (e: Exception) {
                    // Treated as not connected.
                }
                if (!connected) {
                    val toast = ToastBuilder6(sc.requireActivity())
                    toast.setText(R.string.yd3)
                    toast.show()
                }
                return
            }
            val singleAdjustInfo = SingleAdjustInfo(loopStrength, unzipPath)
            sc.applyEnhanceAdjust(loopStrength, unzipPath)

            val previewMode = sc.livePhotoPresenter
            if (previewMode?.getPreviewMode() == null ||
                sc.livePhotoPresenter?.getPreviewMode() == LivePhotoPreviewMode.STATIC
            ) {
                sc.currentEditor?.playerHolder?.playbackController?.seekTo(0L)
            }

            if (sc.imageData.adjustInfo == null) {
                sc.imageData.adjustInfo = ImageAdjustInfo(mutableMapOf())
            }
            val adjustInfo = sc.imageData.adjustInfo
            if (adjustInfo != null && adjustInfo.adjustMap.isEmpty()) {
                adjustInfo.adjustMap = mutableMapOf<String, SingleAdjustInfo>().apply {
                    putAll(AdjustItemMapper.buildAdjustInfoMap())
                }
            }
            sc.imageData.adjustInfo?.adjustMap?.put("adjust_item_enhance", singleAdjustInfo)
        }
    }

    override val dismissEvent: LiveData<Unit>
        get() = _dismissEvent

    override fun seekFrame(time: Int): ApiCall2<Unit>? {
        val sc = imageScene ?: return null
        val holder = sc.stateHolder
        val editor = sc.currentEditor
        holder.pendingResult = PendingResult<Unit>()
        // Swap the player listener for a fresh one bound to the current editor.
        val oldListener = holder.listener
        if (oldListener != null) {
            editor?.playerHolder?.playbackController?.removeListener(oldListener)
            if (oldListener == holder.listener) {
                holder.listener = null
            }
        }
        val newListener = PlayStateListener(holder, editor)
        editor?.playerHolder?.playbackController?.addListener(newListener)
        holder.listener = newListener
        val pending = holder.pendingResult
        return if (pending != null) PendingResultCall(pending) else null
    }

    override fun computeCropRect(isAnimate: Boolean, scale: Float): Rect {
        val sc = imageScene ?: return Rect()
        return sc.computeEditRect(scale)
    }

    override fun clearFilter() {
        val sc = imageScene ?: return
        if (ListUtils16.listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
                .contains(sc.imageData.srcLiveInfo?.livePhotoPreviewMode)
        ) {
            val currentEditor = sc.currentEditor ?: return
            val curPos = currentEditor.playerHolder?.playbackController?.getCurrentPosition() ?: 0L
            val duration = currentEditor.playerHolder?.playbackController?.getDuration() ?: 0L
            if (curPos <= duration) {
                currentEditor.playerHolder?.playbackController?.play()
            }
        }
    }

    override fun setRecording(isRecording: Boolean) {
        val sc = imageScene ?: return
        if (isRecording) {
            val maskView = sc.getCropMaskView()
            val rect = PreviewLayoutUtils.computeImageRect(
                sc.imageData.editImageInfo.ratio,
                sc.surfaceWidth,
                sc.imageData.srcImageInfo.width.toFloat() / sc.imageData.srcImageInfo.height,
                sc.surfaceHeight + ImageSizeHelper.videoSizeLimit +
                    ImageSizeHelper.bottomBarHeight
            )
            maskView.setCropRect(rect)
            sc.pauseNle()
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(8, it) }
        } else {
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(0, it) }
            sc.imageData.editImageInfo.isFullScreen
            sc.resumeNle()
        }
        sc.borderLineApi?.setEditable(!isRecording)
        sc.overlayController?.setEditable(!isRecording)
    }

    override fun setAudioMuted(mute: Boolean) {
        val sc = imageScene ?: return
        if (mute) {
            sc.pauseNle()
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(8, it) }
        } else {
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(0, it) }
            sc.resumeNle()
            sc.presenter?.showProgress()
        }
        sc.borderLineApi?.setEditable(!mute)
        sc.overlayController?.setEditable(!mute)
    }

    override fun setTopBarVisible(visible: Boolean) {
        val sc = imageScene ?: return
        if (visible) {
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(0, it) }
            sc.imageData.editImageInfo.isFullScreen
            sc.resumeNle()
        } else {
            val maskView = sc.getCropMaskView()
            val rect = PreviewLayoutUtils.computeImageRect(
                sc.imageData.editImageInfo.ratio,
                sc.surfaceWidth,
                sc.imageData.srcImageInfo.width.toFloat() / sc.imageData.srcImageInfo.height,
                sc.surfaceHeight + ImageSizeHelper.videoSizeLimit +
                    ImageSizeHelper.bottomBarHeight
            )
            maskView.setCropRect(rect)
            sc.pauseNle()
            sc.layoutApi.findViewById<View>(R.id.x1j)?.let { ViewUtils5.setVisibility(8, it) }
        }
        sc.borderLineApi?.setEditable(visible)
        sc.overlayController?.setEditable(visible)
    }

    override val previewView: View?
        get() {
            val sc = imageScene ?: return null
            return sc.imageView?.let {
                val drawable = it.drawable
                if (drawable is BitmapDrawable &&
                    drawable.bitmap != null
                ) {
                    ViewVisibilityUtils.hideImmediately(sc.imageView)
                }
                sc.imageView
            }
        }

    override fun setPreviewScale(scaleX: Float, scaleY: Float) {
        val sc = imageScene ?: return
        ImageEditItemScene.applyViewTransform(sc, scaleX, scaleY)
    }

    override fun animateToRect(rect: Rect, callback: () -> Unit) {
        val sc = imageScene ?: return
        sc.editorCallbacks?.pendingSave = true
        val future = TaskExecutor9.submit(AnimateRectTask(sc, rect, 0))
        future.addListener(
            ResultCallback23(callback, sc, 3),
            TaskExecutor9.mainExecutor
        )
    }

    override fun hideLoading() {
        val sc = imageScene ?: return
        if (ConfigBatch.lazyValue.value) return
        val enhanceMap = sc.imageData.adjustInfo?.adjustMap
        if (enhanceMap?.get("adjust_item_enhance") != null) {
            ThreadDispatchHelper.postDelayed(200L, AwS535S0100000_8(sc, 132))
        }
    }

    override fun getCurrentLivePhotoMode(): LivePhotoPreviewMode? {
        return imageScene?.livePhotoPresenter?.getPreviewMode()
    }

    override fun loadProject(path: String, model: NLEModel) {
        imageScene?.editorCallbacks?.putNleModel(model, path)
    }

    override fun getSingleImageData(): SingleImageData {
        val sc = imageScene
        return sc?.imageData ?: throw IllegalArgumentException("image scene not exist")
    }

    override fun saveCover(isVideo: Boolean, bitmap: Bitmap?) {
        val sc = imageScene ?: return
        sc.saveCoverInternal(isVideo, bitmap)
    }

    override fun onPageShown() {
        imageScene?.let { it.livePhotoPresenter?.onPageShown() }
    }

    override fun onPageHidden() {
        imageScene?.let {
            it.livePhotoPresenter?.release()
            it.editPreviewApi51.draft.value?.destroy()
        }
    }

    override fun scrollToTop() {
        val sc = imageScene ?: return
        val editor = sc.currentEditor ?: return
        val holder = sc.filterHolder
        if (holder != null && holder.active) {
            editor.playerControls.refresh(null, true, false)
        } else {
            editor.editControls.applyBatch(null)
        }
        sc.filterHolder?.applyFilter(0f, null, true)
    }

    override fun onResume() {
        val sc = imageScene ?: return
        sc.currentEditor?.playerHolder?.playbackController?.pause()
    }

    override fun <T : Any> getService(clazz: Class<T>): T? {
        val sc = imageScene ?: return null
        return sc.findObjectContainerForScene()?.resolve(null, clazz)
    }

    override fun <T : com.bytedance.scene.Scene> findScene(tag: String): T? {
        val sc = imageScene ?: return null
        @Suppress("UNCHECKED_CAST")
        return sc.findSceneByTag(tag) as T?
    }

    override fun runOnReady(action: () -> Unit) {
        val sc = imageScene ?: return
        sc.editPreviewApi51.draft.value?.let { ve ->
            val userState = StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                    .append("user state = ")
                    .append(NleModelProvider.editorOf(ve)?.playerHolder?.playbackController?.state)
            )
            Logger11.log("debug", userState)

            val currentMode = sc.livePhotoPresenter?.getPreviewMode()
            if (currentMode == LivePhotoPreviewMode.STATIC ||
                NleModelProvider.editorOf(ve)?.playerHolder?.playbackController?.state == NlePlayerState.STARTED
            ) {
                Logger11.log("debug", " directly add sticker")
                action.invoke()
            } else {
                Logger11.log("debug", " seek then add sticker")
                val livePhotoDuration = if (currentMode == LivePhotoPreviewMode.LOOP ||
                    currentMode == LivePhotoPreviewMode.LIVE_PHOTO
                ) {
                    (sc.editPreviewApi51.draft.value as? DraftSession)?.duration ?: 0L
                } else {
                    0L
                }
                val time = (sc.editPreviewApi51.draft.value as? DraftSession)?.duration ?: 0L
                val enableSeek = SettingsManager2.getPrimaryProvider().getBool(
                    31744, "photo_mode_sticker_bug_fix", true, true
                )
                ve.seekWithCallback((if (enableSeek) livePhotoDuration else time).toInt(),
                    SeekDoneCallback(action))
            }
        }
    }

    override fun whenInitialized(action: () -> Unit) {
        val sc = imageScene ?: return
        if (!sc.isInitialized) {
            sc.pendingAction = action
        } else {
            action.invoke()
        }
    }

    override fun setPreviewMode(enable: Boolean, callback: () -> Unit) {
        val sc = imageScene ?: return
        sc.updatePreviewMode(enable)
        callback.invoke()
    }

    override fun reset() {
        imageScene?.let { it.filterHolder?.intensityApplied = true }
    }

    override fun getApiComponent(): ApiComponent = self

    val selfApi: StickerEditView
        get() = self
}
