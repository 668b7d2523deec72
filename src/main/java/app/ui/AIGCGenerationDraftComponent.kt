/*
 * Saves an AIGC generation draft when generation is started, with a loading dialog shown while it
 * runs, then shows a toast and navigates on success. startGeneration uses an atomic flag to block
 * repeat triggers until onResume clears it. It then launches a coroutine on lifecycleScope that
 * shows the dialog, records a start time, awaits executeSaveDraft and passes the Result to
 * onSaveDraftFinished. executeSaveDraft builds the source, the resource paths and the save params,
 * then hands them to the draft service. Dependencies come lazily from the DI container, and the
 * navigation and progress ones may be absent.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.aikit.api.common.FileService
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class AIGCGenerationDraftComponent(
    val sceneHost: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent(), AigcTopBarCallback, DiContainerOwner {

    /**
     * Holds this component itself, so getApiComponent and getTopBarCallback both return the same
     * instance.
     */
    private val apiComponent: AigcTopBarCallback = this

    private val dataApi: AigcCreationPage by diDelegate(diContainer, AigcCreationPage::class.java, null)

    /**
     * Nullable: if it is not registered, the success navigation in onSaveDraftFinished is skipped
     * without error.
     */
    private val navApi: AigcEditorCallback? by diDelegateOrNull(diContainer, AigcEditorCallback::class.java, null)

    /**
     * Nullable: when it is absent, the progress report in onSaveDraftFinished is skipped.
     */
    private val mobApi: AigcCameoView? by diDelegateOrNull(diContainer, AigcCameoView::class.java, null)

    private val sceneContext: Context by diDelegate(diContainer, Context::class.java, null)

    val enterParams: IAITheaterCreationLauncher.EnterParams by diDelegate(
        diContainer,
        IAITheaterCreationLauncher.EnterParams::class.java,
        null
    )

    override fun getApiComponent(): ApiComponent = apiComponent

    fun getTopBarCallback(): AigcTopBarCallback = apiComponent

    /**
     * The getter calls aiDraftService() on every access instead of caching the result.
     */
    private val draftService: DraftService<Any, Any>
        get() = aiDraftService()

    private val fileService: FileService
        get() = aiFileService()

    /**
     * Built once on first access; creativeInfo is copied from enterParams only when it is
     * non-null, otherwise the model keeps its default.
     */
    private val creativeModel: CreativeModel by lazy {
        CreativeModel().also { model ->
            enterParams.creativeInfo?.let { model.creativeInfo = it }
        }
    }

    /**
     * 防止短时间内重复触发生成
     */
    private val generationRunning = AtomicBoolean(false)

    /**
     * Assigned on each startGeneration and dismissed in onSaveDraftFinished; a new start replaces
     * the earlier reference.
     */
    var loadingDialog: CreativeLoadingDialog? = null

    fun showToast(stringRes: Int) {
        aiCommonService().showToast(8009, stringRes)
    }

    /**
     * The dialog has no progress bar and cannot be dismissed with back, so the user waits until
     * the save finishes.
     */
    fun createLoadingDialog(context: Context): CreativeLoadingDialog {
        val builder = CreativeLoadingDialogBuilder().apply {
            showProgress(false)
            backCanCancel(false)
            loadingMessage(context.getString(R.string.suq))
        }
        return CreativeLoadingDialogFactory.createLoadingDialog(
            context,
            2005,
            builder
        )
    }

    /**
     * 保存草稿
     */
    suspend fun executeSaveDraft(): Result<Unit> = runCatching {
        // Everything inside runCatching, including the non-null assertion in collectResourcePaths,
        // turns a thrown exception into a failed Result instead of crashing.
        AppLogger.i("AIGCGenerationDraftComponent", "executeSaveDraftInternal start")
        // The same source is used both to resolve resource keys to paths and as a save parameter.
        val source = dataApi.getTheaterModel().toSource()

        // 将资源key转换为本地路径
        val resourcePathList = collectResourcePaths(source, creativeModel.creativeInfo, dataApi.getResourceKeys())

        // 构建保存参数
        val saveParams = buildSaveParams()
        val draftService = aiDraftService()
        draftService.queryDraft(
            AIGCDraftSaveParams(
                AIGCGenerationDraftType,
                source,
                creativeModel.creativeInfo,
                resourcePathList,
                saveParams.resourceUrl,
                creativeModel,
                saveParams.shootWay
            )
        )
    }

    /**
     * 开始生成
     */
    override fun startGeneration() {
        // getAndSet returns the previous value: the first call flips false to true and continues,
        // and later calls log and return. The flag stays set after the save finishes, and only
        // onResume clears it.
        if (generationRunning.getAndSet(true)) {
            AppLogger.e("AIGCGenerationDraftComponent", "generationGuard", null)
            return
        }
        // Prefers the top scene's host context and falls back to the scene context.
        val context = topSceneHolder()?.hostContext() ?: requireSceneContext()

        lifecycleScope.launch {
            loadingDialog = createLoadingDialog(context).apply {
                show()
            }

            // The start time is taken after the dialog is shown and uses the monotonic clock; it
            // is passed on to updateProgress.
            val startTime = SystemClock.elapsedRealtime()
            onSaveDraftFinished(executeSaveDraft(), startTime)
        }
    }

    /**
     * The dialog is always dismissed first. On success a toast is shown and one navigation
     * callback runs; on failure the error is only logged. Progress is reported in both cases.
     */
    fun onSaveDraftFinished(result: Result<Unit>, startTime: Long) {
        loadingDialog?.dismiss()
        if (result.isSuccess) {
            showToast(R.string.d2s)
            if (isProactiveCreationScene()) {
                navApi?.onCreateAndPost()
            } else {
                navApi?.onCreateSuccess()
            }
        } else {
            AppLogger.e("AIGCGenerationDraftComponent", "executeSaveDraft failed", result.exceptionOrNull())
        }
        mobApi?.updateProgress(result.isSuccess, startTime)
    }

    /**
     * 收集资源路径列表
     */
    private fun collectResourcePaths(
        source: Source,
        creativeInfo: CreativeInfo?,
        resourceKeyList: List<String>
    ): List<String> {
        // With keys, each is resolved through fileService and unresolved ones are dropped, so 3
        // keys with 1 unresolved give 2 paths, which are also saved back to dataApi. Without keys,
        // the list holds the default resource URL, or is empty if that URL is null.
        return if (resourceKeyList.isNotEmpty()) {
            val paths = resourceKeyList.mapNotNull { key ->
                fileService.resolvePath(source, creativeInfo, key)
            }
            dataApi.saveResourcePaths(paths)
            paths.toList()
        } else {
            listOfNotNull(
                aiResourceService()!!.getResourceUrl(AIGCGenerationResources.DEFAULT_RESOURCE_KEY)
            ).toList()
        }
    }

    /**
     * 构建保存参数
     */
    override fun buildSaveParams(): SaveParamsBundle {
        // A missing resource service, URL or entrance info falls back to an empty string rather
        // than failing.
        val resourceKeyList = dataApi.getResourceKeys()
        val resourceUrl = aiResourceService()
            ?.getResourceUrl(AIGCGenerationResources.DEFAULT_RESOURCE_KEY) ?: ""
        val shootWay = enterParams.entranceInfo?.shootWay ?: ""
        return SaveParamsBundle(resourceKeyList, resourceUrl, shootWay)
    }

    override fun onResume() {
        // Clearing the guard here allows generation to be triggered again after the page comes
        // back to the foreground.
        super.onResume()

        // 重置防连点标志
        generationRunning.set(false)
    }

    /**
     * 是否为主动创作场景且不是召回进入
     */
    private fun isProactiveCreationScene(): Boolean {
        // For example, sceneName PROACTIVE_CRT_POST with recallWay null gives true. Null
        // entranceInfo makes contains(null) false.
        val proactiveSceneName = listOf(
            AICreationScene.PROACTIVE_CRT_CREATE,
            AICreationScene.PROACTIVE_CRT_POST,
            AICreationScene.SAVE_DRAFT_CAST_AGAIN
        ).contains(enterParams.entranceInfo?.sceneName)
        val isNotCastScene = enterParams.entranceInfo?.recallWay == null
        return proactiveSceneName && isNotCastScene
    }

    companion object
}
