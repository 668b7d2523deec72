/*
 * Drives the text-to-image preview editor. It extends the shared preview component, pulls the edit
 * model, context and an optional edit adapter from the DI container, and exposes three LiveData
 * flags for loading, saving and error. onCreate has to run before any task work, because it builds
 * the Text2ImageGenerator that runTextImageTasks and clearTasks rely on. It also creates the task
 * state, whose resume, pause and release calls follow the component lifecycle. selectPanel edits
 * the album image list by adding or replacing the first text-to-image entry, or by removing all of
 * them when the id is empty.
 */
package app.ui

import Y.AObserverS202S0100000_15
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.VEPreviewParams
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS611S0100000_15
import kotlinx.coroutines.withContext

/**
 * 文生图编辑器
 */
class ComponentApiF(
    diContainer: DiContainer,
    private val previewParams: VEPreviewParams,
    callback: (value: EditorSettings2) -> Unit,
    val parentScene: SceneHost3,
    containerId: Int,
    scene: Boolean
) : EditPreviewComponent2<ComponentApiA>(diContainer, previewParams, callback, null), ComponentApiA {

    val containerId: Int
    val editModel: VideoPublishEditModel by DiInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val editAdapterApi: EditAdapterApi? by DiInjector.optionalInject(getDiContainer(), EditAdapterApi::class.java, null)
    private val context: Context by DiInjector.inject(getDiContainer(), Context::class.java, null)
    /**
     * Taken from the scene constructor argument and passed on to Text2ImageScene2 in onCreate.
     */
    private val isTextMode: Boolean
    private val readyState = MutableLiveData<Boolean>()
    private val processingState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<Boolean>()

    private var text2ImageGenerator: Text2ImageGenerator? = null

    /**
     * Null until setupCreation runs, so the lifecycle hooks use safe calls on it.
     */
    private var taskState: MusicPlayer? = null

    init {
        this.containerId = containerId
        isTextMode = scene
    }

    fun getIsTextMode() = isTextMode
    override fun getTaskState() = taskState

    /**
     * The loading flag is backed by processingState, which only setBlocked writes.
     */
    override fun getLoadingLiveData(): LiveData<Boolean> {
        return processingState
    }

    /**
     * The saving flag is backed by readyState; notifySaving sets it to true, and nothing here sets
     * it back to false.
     */
    override fun getSavingLiveData(): LiveData<Boolean> {
        return readyState
    }

    override fun getErrorLiveData(): LiveData<Boolean> {
        return errorState
    }

    override fun setTaskState(task: MusicPlayer?) {
        taskState = task
    }

    /**
     * The draft flag shares errorState with getErrorLiveData. It is written through
     * LiveData.value, so callers must be on the main thread.
     */
    override fun setDraftEnabled(enabled: Boolean) {
        errorState.value = enabled
    }

    override fun setBlocked(blocked: Boolean) {
        processingState.value = blocked
        // Blocking always clears the error/draft flag, while unblocking leaves it as it was.
        if (blocked) {
            setDraftEnabled(false)
        }
    }

    fun getCurrentImage(): ToolbarControl? {
        return editAdapterApi?.getEditModelLiveData()?.getCurrentValue()
    }

    /**
     * An empty id removes every text-to-image entry. Any other id builds a new entry and either
     * appends it or overwrites the first existing one. Each branch reassigns a fresh mutable copy
     * of the list instead of changing it in place. If imageList is null, the result is an empty
     * list.
     */
    override fun selectPanel(id: String) {
        if (id.isEmpty()) {
            this.editModel.imageAlbumData?.imageList = this.editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
                // remove all text images
                removeAll { it.isText2Image() }
            } ?: emptyList()
            return
        }
        val key = ImageSynthesisService.buildSingleImageName(0)
        val source = SrcImageInfo(id, 1600, 1200, null, null)
        val edit = EditImageInfo(
            null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null, null,
            null, null, null, false, HashMap<String, String>(), false, null, null
        ).apply {
            // With the experiment on, a screen ratio of 0.6 gives false and 0.8 gives true. With
            // it off, any ratio of at least 0.0 counts as full screen.
            isFullScreen = if (FullScreenTextToImageExp.enabled.value) DeviceUtils2.getScreenRatio() >= 0.75f else DeviceUtils2.getScreenRatio() >= 0.0f
        }
        val stickers = ImageStickerInfo(ArrayList(), null)
        val text2Image = SingleImageData(
            key, "", source, null, edit,
            ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
            null, stickers, null, null, null, 0,
            null, null, null, null, true, null, null, null, null, null
        ).apply {
            synthesisData = ImageSynthesisResult(id, 1200, 1600, 0, null, null, null, null, null)
        }

        val images = this.editModel.imageAlbumData?.imageList
        // A null list also takes this branch, because any() then yields null, which is not equal
        // to true.
        if (images?.any { it.isText2Image() } != true) {
            // add a new image
            this.editModel.imageAlbumData?.imageList = this.editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
                add(text2Image)
            } ?: emptyList()
            return
        }
        // find text2image to replace
        val id = editModel.imageAlbumData?.imageList?.indexOfFirst { it.isText2Image() } ?: -1
        editModel.imageAlbumData?.imageList = editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
            ListProtector.set(this, id, text2Image)
        } ?: emptyList()
    }

    /**
     * Does nothing when the generator is still null, that is, before onCreate. Otherwise it
     * suspends while runTasks works on the background dispatcher and hands it the callback
     * unchanged.
     */
    override suspend fun runTextImageTasks(
        firstPage: Boolean,
        callback: suspend (list: List<TextImageTaskInfo>, ok: Boolean, retry: Int) -> Unit
    ) {
        text2ImageGenerator?.let { text2ImageGenerator ->
            val model = editModel
            withContext(TaskDispatchers.BACKGROUND) {
                text2ImageGenerator.runTasks(model, firstPage, callback)
            }
        }
    }

    fun getPreviewParams(): VEPreviewParams {
        return previewParams
    }

    override fun notifySaving() {
        readyState.value = true
    }

    /**
     * Cancels only a controller that is running, and sets the cancel reason before calling cancel.
     */
    override fun clearTasks() {
        val generator = text2ImageGenerator
        if (generator != null) {
            val controller = generator.taskController
            if (controller.isRunning) {
                controller.cancelReason = 1
                controller.cancel()
            }
        }
    }

    /**
     * Keeps the base result and sets the inner editor's enabledFlag after base initialisation.
     */
    override fun initEditor(): Int {
        val result = super.initEditor()
        (getEditor()?.getInnerEditor() as NleEditor).enabledFlag = true
        return result
    }

    override fun onCreate() {
        super.onCreate()
        // The generator is built from the current value of the effect LiveData cast to
        // DraftSession, so that value must already be present at this point.
        text2ImageGenerator = Text2ImageGenerator(getEffectLiveData().value as DraftSession)
        parentScene.add(containerId, Text2ImageScene2(getDiContainer(), isTextMode), TEXT2IMAGE_TAG)
        setupCreation()
        observeEditModel()
        AutoCutConfig3.setup(context, editModel.creativeModel)
        EditBlockChecks.check(editModel)
    }

    /**
     * When FeatureFlagE is on, two observers are registered on the selected effect and the base
     * observers are skipped entirely.
     */
    override fun observeEffects() {
        if (FeatureFlagE.isEnabled()) {
            getSelectedEffect().observe(this, AObserverS202S0100000_15(this, 84))
            getSelectedEffect().observe(this, DebugLoggingObserver())
            return
        }
        super.observeEffects()
    }

    /**
     * Always reports the change as handled. The params are also pushed to musicEvent only when
     * FeatureFlagG is on.
     */
    override fun onMusicParamsChanged(params: VEPreviewMusicParams?, list: List<VEPreviewMusicParams>?): Boolean {
        MainThreadExecutor.post(ExecutorTarget.DEFAULT, AwS409S0200000_15(params, this, 59))
        if (FeatureFlagG.isEnabled()) {
            LiveDataUtils.setLiveDataValue(musicEvent, params)
        }
        return true
    }

    override fun createEditor(): AudioTrackEditor? {
        if (ComponentTraceConfig.isEnabled()) {
            PreviewComponentTracker.current.componentName = "TextToImagePreviewComponent"
        }
        return super.createEditor()
    }

    /**
     * 配置监听
     */
    private fun observeEditModel() {
        // Removing earlier observers first stops repeated calls from stacking duplicate observers.
        getMusicParamsLiveData().removeObservers(this)
        getMusicParamsLiveData().observe(this, AObserverS202S0100000_15(this, 85))
    }

    /**
     * 创建
     */
    private fun setupCreation() {
        setTaskState(ImageMediaBoxOwner(editModel.creationId, AwS611S0100000_15(this, 33)))
        // Extra main-thread work is posted only when isMusic() returns 1.
        if (editModel.isMusic() == 1) {
            MainThreadExecutor.post(ExecutorTarget.DEFAULT, AwS542S0100000_15(this, 424))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        taskState?.release()
        // Turns off a global flag on EditBlockChecks, which affects every user of that object, not
        // just this component.
        EditBlockChecks.enabled = false
    }

    override fun onResume() {
        super.onResume()
        taskState?.resume()
    }

    override fun onPause() {
        super.onPause()
        taskState?.pause()
    }

    companion object {
        private const val TEXT2IMAGE_TAG = "Text2ImageListScene"
    }
}
