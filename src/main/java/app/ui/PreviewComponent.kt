/*
 * Shows a preview of a generated image and drives its save and post buttons. showResult stores the
 * PreviewData, cancels earlier work and seeds the UI state. It then launches two saveFeatureApi
 * flows on the URL, and both write imageLoadState. handleSaveAction and handlePostAction launch
 * flows that drive the button states. The four Jobs and currentState are shared, and cancelJobs
 * runs on each new result, on hide and on destroy, so stale collectors stop writing state.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.slot.UISlotComponent

class PreviewComponent(
    private val diContainer: DiContainer,
    sceneHost: SceneHost
) : UISlotComponent<PreviewApi, PreviewSpec, CreationChatPreviewStates, CreationChatPreviewActions>(sceneHost),
    PreviewApi,
    ApiComponentOwner,
    KeyHandler {

    /**
     * Each job holds the collector of one flow, so it can be cancelled when relaunched or all
     * together in cancelJobs.
     */
    private var postJob: Job? = null
    private var saveJob: Job? = null
    private var rawUrlJob: Job? = null
    private var pngUrlJob: Job? = null
    /**
     * Null while hidden; the save and post handlers read the URL and node from here.
     */
    private var currentState: PreviewData? = null
    private val saveFeatureApi by lazyApi<CommonApiA>()
    private val inputFeatureApi by lazyApi<InputApi>()
    /**
     * Resolved at construction with a null qualifier; supplies the default save-button width and
     * the report parameters.
     */
    private val chatRoomState: AiChatRoomState = getDiContainer().get(AiChatRoomState::class.java, null)

    override fun getDiContainer() = diContainer

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // Cancelling before super keeps collectors from updating state once the component is
        // destroyed.
        cancelJobs()
        super.onDestroy()
    }

    /**
     * 显示预览图片结果页面。
     */
    override fun showResult(state: PreviewData) {
        ChatRoomTracker.end("ai_chat_preview_ready_duration")
        // 取消之前正在进行的任务
        cancelJobs()

        // 更新当前状态
        currentState = state

        // 获取图片的当前URL
        val currentUrl = state.currentUrl ?: return
        // 获取备用URL，为空时使用当前URL
        val fallbackUrl = state.fallbackUrl ?: currentUrl

        // 更新组件状态，准备显示图片
        updateState {
            // Only a last node starts in Loading; a node with isLastNode false, or no node, starts
            // Idle. The view gets fallbackUrl while both requests below use currentUrl.
            copy(
                imageLoadState = (state.node?.isLastNode == true).ternary(
                    ChatLoadModeState.Loading,
                    ChatLoadModeState.Idle
                ),
                saveBtnState = ChatLoadModeState.Idle,
                saveBtnVisibility = state.enableSaveFunc,
                postBtnVisibility = state.enableShareFunc,
                postBtnText = state.postBtnText,
                postBtnIcon = state.postBtnIcon,
                currentUrl = fallbackUrl
            )
        }

        val savePngFlow = saveFeatureApi.requestSaveStatus(currentUrl)
        // Both collectors write imageLoadState, so whichever flow emits last decides what is
        // displayed.
        rawUrlJob = savePngFlow.onEach { showImageStateCollector(it) }.launchIn(lifecycleScope)

        // 请求将PNG格式图片缓存到本地
        val cacheFlow = saveFeatureApi.requestChatPage(currentUrl, ".png", 3)
        pngUrlJob = cacheFlow.onEach { showDownLoadResultCollector(it) }.launchIn(lifecycleScope)
        show()
        // The preview event is reported only when enablePreviewFunc is set, with chat-room and
        // node parameters.
        if (state.enablePreviewFunc) {
            val eventParams = EventMapBuilder()
            AiChatReporter.commonParam(eventParams, chatRoomState)
            AiChatReporter.addNodeParams(eventParams, state.node)
            EventController.trackEventAll(
                "vp_generate_preview",
                eventParams.params
            )
        }
        inputFeatureApi.setVisible(true)
    }

    fun dismissPreview() {
        hide()
    }

    /**
     * Clearing currentState makes later save or post presses do nothing until showResult runs
     * again; imageLoadState is reset so a reopened preview does not show an old load state.
     */
    override fun hide() {
        inputFeatureApi.reset()
        currentState = null
        cancelJobs()
        updateState { copy(imageLoadState = ChatLoadModeState.Idle) }
        super.hide()
    }

    /**
     * 处理发布操作。
     */
    fun handlePostAction(baseContext: Context?) {
        val currentUrl = currentState?.currentUrl
        val node = currentState?.node
        // Any missing input resets the post button to Idle instead of launching a request.
        if (currentUrl == null || baseContext == null || node == null) {
            updateState { copy(postBtnState = ChatLoadModeState.Idle) }
            return
        }
        // Cancelling the previous post job keeps a single flow writing postBtnState.
        postJob?.cancel()
        val regenerateFlow =
            saveFeatureApi.requestGenerate(baseContext, currentUrl, "preview", node)
        postJob =
            regenerateFlow.onEach { postActionCollector(it) }.launchIn(lifecycleScope)
    }

    /**
     * 处理保存操作。
     */
    fun handleSaveAction(baseContext: Context?) {
        // Unlike posting, missing input returns without touching saveBtnState, and a null node is
        // still passed on.
        val currentUrl = currentState?.currentUrl ?: return
        if (baseContext == null) {
            return
        }
        saveJob?.cancel()
        val regenerateFlow = saveFeatureApi.requestRegenerate(
            baseContext,
            currentUrl,
            ".png",
            scene = "preview",
            node = currentState?.node
        )
        saveJob =
            regenerateFlow.onEach { saveActionCollector(it) }.launchIn(lifecycleScope)
    }

    /**
     * 取消所有正在进行的异步任务。
     */
    private fun cancelJobs() {
        postJob?.cancel()
        postJob = null
        saveJob?.cancel()
        saveJob = null
        rawUrlJob?.cancel()
        rawUrlJob = null
        pngUrlJob?.cancel()
        pngUrlJob = null
    }

    override fun createStatesFactory(): () -> CreationChatPreviewStates {
        return {
            // Everything starts hidden and Idle; only saveBtnWidthMode comes from chatRoomState.
            CreationChatPreviewStates(
                saveBtnState = ChatLoadModeState.Idle,
                postBtnState = ChatLoadModeState.Idle,
                imageLoadState = ChatLoadModeState.Idle,
                currentUrl = null,
                saveBtnVisibility = false,
                postBtnVisibility = false,
                postBtnText = null,
                postBtnIcon = null,
                saveBtnWidthMode = chatRoomState.previewBtnSpec()
            )
        }
    }

    override fun createPreviewFactory(): () -> CreationChatPreviewActions {
        return { CreationChatPreviewView(this) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed only while the preview is showing; otherwise false lets other
        // handlers receive it.
        val handle = keyCode == KeyEvent.KEYCODE_BACK && isShowing()
        if (handle) {
            Logger.debug("CreationChatPreviewComponent", "onKeyDown")
            dismissPreview()
        }
        return handle
    }

    /**
     * ScaleState results are stored directly as imageLoadState; both onboarding results map to
     * Falied, and any other result is ignored.
     */
    private suspend fun showImageStateCollector(data: RequestResult<*>) {
        when (data) {
            is ScaleState -> {
                updateState { copy(imageLoadState = data) }
            }

            is OnboardingGuideState -> {
                updateState {
                    copy(
                        imageLoadState = ChatLoadModeState.Falied
                    )
                }
            }

            is OnboardingIntroState -> {
                updateState {
                    copy(
                        imageLoadState = ChatLoadModeState.Falied
                    )
                }
            }
        }
    }

    /**
     * Unlike the status collector, OnboardingIntroState logs its throwable before Falied, and
     * OnboardingGuideState is stored as the load state itself.
     */
    private suspend fun showDownLoadResultCollector(data: RequestResult<*>) {
        when (data) {
            is ScaleState -> {
                updateState { copy(imageLoadState = data) }
            }

            is OnboardingIntroState -> {
                ChatLogger.error(
                    "CreationChatPreviewComponent",
                    "downloadToCache failed",
                    data.throwable
                )
                updateState {
                    copy(
                        imageLoadState = ChatLoadModeState.Falied
                    )
                }
            }

            is OnboardingGuideState -> {
                updateState { copy(imageLoadState = data) }
            }
        }
    }

    /**
     * Every non-ScaleState case here, including LoadIdle, returns the post button to Idle;
     * unmatched results leave it unchanged.
     */
    private suspend fun postActionCollector(it: RequestResult<*>) {
        when (it) {
            is ScaleState -> updateState { copy(postBtnState = it) }
            is OnboardingIntroState, is LoadIdle -> updateState { copy(postBtnState = ChatLoadModeState.Idle) }
            is OnboardingGuideState -> updateState { copy(postBtnState = ChatLoadModeState.Idle) }
        }
    }

    /**
     * Same mapping as for posting, but without a LoadIdle case, so such a result leaves
     * saveBtnState unchanged.
     */
    private suspend fun saveActionCollector(it: RequestResult<*>) {
        when (it) {
            is ScaleState -> updateState { copy(saveBtnState = it) }
            is OnboardingIntroState -> updateState { copy(saveBtnState = ChatLoadModeState.Idle) }
            is OnboardingGuideState -> updateState { copy(saveBtnState = ChatLoadModeState.Idle) }
        }
    }

    companion object
}
