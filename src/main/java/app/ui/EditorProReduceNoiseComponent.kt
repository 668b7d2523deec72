/*
 * Applies or removes noise reduction on a track slot and keeps that slot's bottom bar icon in
 * step. The model path lives in a shared ValueHolder. prepareModel fills it from the persisted
 * path when that file still exists; otherwise it downloads the model on the IO dispatcher and
 * stores the result if it is valid. onNoise only acts once the path is non-empty: it commits the
 * associated and linked slots first with CommitMode.NONE, commits the selected slot last with
 * CommitMode.DONE, and then refreshes the player. A pending download is cancelled when the
 * observed scene leaves EDITOR_PRO.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class EditorProReduceNoiseComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
) : OverlayComponent, DiContainerOwner, LazyHolder(diContainer) {
    /**
     * Optional dependency: when it is absent, onCreate registers no scene observer, so scene
     * changes do not cancel downloads.
     */
    private val editorProInitApi: EditorProInitApi? by DiInjector.injectOptional(diContainer, EditorProInitApi::class.java, null)
    private val bottomBarApi: BottomBarApiComponent by DiInjector.inject(diContainer, BottomBarApiComponent::class.java, null)

    companion object {
        private const val requirementName: String = "requirement_ftgru"
        private const val modelName: String = "unet_denoise_44k_music_model_v1.0"
    }

    private var modelPathState: ValueHolder<String> = ValueHolder.of("")
    /**
     * The exposed holder is the same object as modelPathState, so writes made by prepareModel are
     * visible through modelPath.
     */
    override var modelPath: ValueHolder<String> = modelPathState

    private var job: Job? = null
    private var defaultIcon: Drawable? = null
    /**
     * Loads the icon on the first call and reuses it afterwards; a null context yields null
     * without loading anything.
     */
    private fun getDefaultIcon(context: Context?): Drawable? =
        context?.let {
            if (defaultIcon == null) {
                defaultIcon = PlatformResourceManager.getDefaultIconDrawable(it)
            }
            defaultIcon
        }

    /**
     * Publishes the persisted path only if it is non-empty and the file exists, and returns true
     * so that prepareModel can skip the download.
     */
    private fun initDefaultModelPath(): Boolean {
        val modelPath = PlatformResourceManager.keva.getString("reduce_noise_model_path", "")
        return if (modelPath.isNotEmpty() && FilePathUtils.isFileExist(modelPath)) {
            modelPathState.value = modelPath
            true
        } else {
            false
        }
    }

    override fun refreshIcon(slot: NLETrackSlot) {
        setIcon(TrackUtils.findNoiseReduceFilter(slot) != null, slot)
    }

    override fun onNoise(slot: NLETrackSlot) {
        // Nothing happens while no model path is ready or no NLE model exists, so the slots and
        // the icon stay unchanged.
        modelPath?.value?.takeIf { it.isNotEmpty() }?.let { _ ->
            state?.editorHost?.nleModel?.let { nleModel ->
                // 识别本轨与关联轨音效预览前先暂停
                state?.player?.pause(false)
                // A slot tagged with an associated slot id also gets the model applied to that
                // slot, which is looked up by id; an unknown id is skipped.
                if (slot.hasExtra("extra_associated_vc_slot_id")) {
                    val vcSlot = NLEModelExt.findSlotById(nleModel, slot.getExtra("extra_associated_vc_slot_id"))
                    vcSlot?.let {
                        state?.editorHost?.commitSlotWithValue(vcSlot, CommitMode.NONE, modelPath.value)
                    }
                }
                if (TrackUtils.isAudioResourceLinked(slot)) {
                    // For a slot linked to an audio resource, only the video half of the realigned
                    // pair is updated.
                    val (videoSlot, _) = AudioTrackSync.realignPair(nleModel, slot)
                    videoSlot?.let { state?.editorHost?.commitSlotWithValue(it, CommitMode.NONE, modelPath.value) }
                }
                // The selected slot is committed last, and it is the only one committed with DONE.
                state?.editorHost?.commitSlotWithValue(slot, CommitMode.DONE, modelPath.value)
                state?.player?.refreshPlayer()
                parentScene.mActivity?.let {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.inr)
                    // The confirmation toast stays on screen for 2000 ms.
                    builder.duration(2000L)
                    (CreativeToastFactory.createToast(it, 1074, builder) as CreativeToast).show()
                }
                setIcon(true, slot)
                getPublishEditModel()?.let { state?.let { editorState -> EventReporter.reportEditModel(it, editorState) } }
            }
        }
    }

    /**
     * Mirrors onNoise but commits slots without a model value, so it needs no model path and shows
     * no toast or report.
     */
    override fun noNoise(slot: NLETrackSlot) {
        state?.editorHost?.nleModel?.let {
            state?.player?.pause(false)
            if (slot.hasExtra("extra_associated_vc_slot_id")) {
                val vcSlotId = slot.getExtra("extra_associated_vc_slot_id")
                val vcSlot = state?.editorHost?.nleModel?.let { model -> NLEModelExt.findSlotById(model, vcSlotId) }
                vcSlot?.let {
                    state?.editorHost?.commitSlot(vcSlot, CommitMode.NONE)
                }
            }
            if (TrackUtils.isAudioResourceLinked(slot)) {
                val (videoSlot, _) = AudioTrackSync.realignPair(it, slot)
                videoSlot?.let { state?.editorHost?.commitSlot(it, CommitMode.NONE) }
            }
            state?.editorHost?.commitSlot(slot, CommitMode.DONE)
            state?.player?.refreshPlayer()
            setIcon(false, slot)
        }
    }

    private fun setIcon(isUse: Boolean, slot: NLETrackSlot) {
        // Nothing changes without a bottom bar view or an icon key. When isUse is false, null is
        // passed, which clears the item's icon.
        bottomBarApi.getBottomBarView()?.let { bottomBarView ->
            val icon = if (isUse) {
                getDefaultIcon(parentScene.applicationContext)
            } else {
                null
            }
            val iconKey = PlatformResourceManager.getSlotIconKey(slot, state)
            if (iconKey != null) {
                bottomBarView.updateItemIcon(icon, iconKey)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        editorProInitApi?.requestSceneLiveData()?.observe(
            this
        ) {
            // Any scene other than EDITOR_PRO cancels the running download job.
            if (it != Scene.EDITOR_PRO) {
                job?.cancel()
            }
        }
    }

    /**
     * Turns the callback-based download into a suspend call that resumes with whatever path
     * ReduceNoiseModelCallback passes to cont.
     */
    suspend fun downloadModel(): String = suspendCancellableCoroutine { cont ->
        RequirementModelDownloader.download(requirementName, modelName, ReduceNoiseModelCallback(cont))
        cont.invokeOnCancellation {
            if (cont.isActive) {
                cont.resume("")
            }
        }
    }

    override fun prepareModel() {
        /**
         * 先检测已下载的模型是否可用，不可用的情况下才进行下载
         */
        if (!initDefaultModelPath()) {
            // Cancelling the earlier job first keeps only the newest download attempt running.
            job?.cancel()
            job = lifecycleScope.launch {
                val modelPath = withContext(Dispatchers.IO) {
                    downloadModel()
                }
                // A path that fails this check is neither persisted nor published, so onNoise
                // keeps doing nothing.
                if (ModelPathChecker.isValid(modelPath)) {
                    // 保存可用的模型路径
                    PlatformResourceManager.keva
                        .storeString("reduce_noise_model_path", modelPath)
                    // 更新当前可用的模型路径
                    modelPathState.value = modelPath
                }
            }
        }
    }

    private fun getPublishEditModel(): VideoPublishEditModel? {
        return EditModelProvider.getEditModelProvider().getEditModel()
    }

    /**
     * The component serves as its own API object.
     */
    override val apiComponent: OverlayComponent = this
}
