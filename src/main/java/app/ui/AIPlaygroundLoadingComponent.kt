/*
 * Drives the loading overlay shown while an AI playground generation runs. showLoading makes the
 * slot visible and starts a status collector for the current creation id, updateProgress maps raw
 * task progress onto three fixed bar positions, and hideLoading or cancelTaskObserve stops that
 * collector. Back presses and the generate-in-drafts button either finish the scene, when the slot
 * was shown from the start, or hide the overlay and set the logic API's loading flags while the
 * task is still observed. State lives in AIPlaygroundLoadingStates and is changed through
 * updateStates, and loadingLiveData mirrors visibility on the main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundBaseScene
import ui.slot.UISlotComponent

class AIPlaygroundLoadingComponent(private val scene: AIPlaygroundBaseScene, override val diContainer: DiContainer, private val lifecycleOwner: HostActivity, private val slotVisibility: SlotVisibility) : UISlotComponent<AIPlaygroundLoadingView, AIGCGuideFragment, AIPlaygroundLoadingStates, AIGCGuideState>(scene), DiContainerOwner, AIPlaygroundLoadingView {

    /**
     * Supplies the creative model that is read for the creation id, the draft flag and event
     * reporting.
     */
    val aiPlaygroundLogicApi: AIPlaygroundLogicApi by DiContainerInjector.inject(diContainer, AIPlaygroundLogicApi::class.java, null)
    private val aiPlaygroundToolsApi: AIPlaygroundToolsApi by DiContainerInjector.inject(diContainer, AIPlaygroundToolsApi::class.java, null)
    /**
     * Resolved through injectOptional and typed as nullable, so any caller must handle its
     * absence.
     */
    val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by DiContainerInjector.injectOptional(diContainer, ReuseSurfaceApiComponent::class.java, null)

    // Shown right away: leaving closes the whole scene instead of returning to the panel.
    private var isShowMode = slotVisibility == SlotVisibility.SHOW
    /**
     * Holds the running status collector; at most one is kept, because launchTaskStatusObserver
     * cancels the previous one before starting another.
     */
    private var taskJob: Job2? = null
    override val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reads the live slot state, not the constructor argument, so it follows later showLoading and
     * hideLoading calls.
     */
    override val visibility: Boolean
        get() = curState().visibility == SlotVisibility.SHOW

    private fun observeLoadingTask() {
        // Task progress arrives as a percentage and is scaled to 0..1 before bucketing, e.g. 50
        // becomes 0.5; when the provider returns null, nothing is observed.
        AsyncTaskManagerProvider.PlayTimeReporter()?.observeTask("AIPlaygroundLoadingComponent") { taskInfo ->
            this@AIPlaygroundLoadingComponent.updateProgress(taskInfo.progress / 100f)
        }
    }

    /**
     * Reached only in show mode: it hides the overlay with animation, keeps watching the task and
     * then finishes the whole scene.
     */
    private fun exitWithoutGenerating() {
        this.animateHide(true)
        this.observeLoadingTask()
        this.scene.finish()
    }

    override val initialState: () -> AIPlaygroundLoadingStates = { AIPlaygroundLoadingStates() }

    private fun isDraft(): Boolean {
        return this.aiPlaygroundLogicApi.creativeModel.draftInfoModel.isDraft
    }

    override val onDismiss: () -> AIGCGuideState = { AIGCGuideState(this) }

    private fun launchTaskStatusObserver() {
        this.cancelTaskObserve()
        val creativeModel = this.aiPlaygroundLogicApi.creativeModel
        val creationId = creativeModel.creativeInfo.creationId
        // With no creation id there is nothing to poll, so no collector starts and taskJob stays
        // null after the cancel above.
        if (creationId.isEmpty()) {
            return
        }
        this.taskJob = NetworkConfig.CoroutineScopeWrapper(this.lifecycleScope, LoggerConfig.ioDispatcher, null, AIPlaygroundTaskStatusCollector(creationId, this, creativeModel, null), 2)
    }

    private fun animateHide(fromAnim: Boolean) {
        NetworkConfig.CoroutineScopeWrapper(this.lifecycleScope, null, null, AIPlaygroundLoadingHideAnimCoroutine(this, fromAnim, null), 3)
    }

    /**
     * Visibility is written into state before the collector starts; show() runs only when the slot
     * was not already shown at construction.
     */
    override fun showLoading(withAnim: Boolean, coverPath: String?, showBlur: Boolean, hasFace: Boolean) {
        updateStates {
            copy(visibility = SlotVisibility.SHOW, showOrHideWithAnim = withAnim, coverPath = coverPath, showBlur = showBlur, hasFace = hasFace)
        }
        launchTaskStatusObserver()
        if (this.slotVisibility != SlotVisibility.SHOW) {
            show()
        }
        val mobService = PlaygroundMobServiceLoader.MobServiceWrapper()
        if (mobService != null) {
            mobService.reportLoadingShow(this.aiPlaygroundLogicApi.creativeModel)
        }
        // LiveData.value must be set on the main thread, so the flag is posted there.
        MainThreadRunner.postOnMainThread(0L) {
            this.loadingLiveData.value = true
        }
    }

    override fun hideLoading(withAnim: Boolean) {
        // The collector is stopped before hiding, so no further status updates reach the hidden
        // overlay.
        this.cancelTaskObserve()
        updateStates {
            copy(visibility = SlotVisibility.HIDE, showOrHideWithAnim = withAnim)
        }
        MainThreadRunner.postOnMainThread(0L) {
            this.loadingLiveData.value = false
        }
    }

    fun updateProgress(progress: Float) {
        // Buckets raw progress into three bar positions: 0.2 gives 0.25, 0.5 gives 0.65 and 0.8
        // gives 0.9. Exactly 0.3 matches the first range because it is checked first, and any
        // value outside 0..0.7, negatives included, falls through to 0.9.
        if (progress in 0.0f..0.3f) {
            updateStates {
                copy(showOrHideWithAnim = false, progress = 0.25f)
            }
        } else if (progress in 0.3f..0.7f) {
            updateStates {
                copy(showOrHideWithAnim = false, progress = 0.65f)
            }
        } else {
            updateStates {
                copy(showOrHideWithAnim = false, progress = 0.9f)
            }
        }
    }

    fun cancelTaskObserve() {
        ToolsLog.info(LogConfig.logType, "AIPlaygroundLoadingComponent", "cancelObserveTaskStatus")
        // Does nothing when no collector is running; clearing the field lets the next launch start
        // fresh.
        this.taskJob?.cancel(null)
        this.taskJob = null
    }

    fun onGenerateInDraftsClick() {
        val mobService = PlaygroundMobServiceLoader.MobServiceWrapper()
        if (mobService != null) {
            mobService.reportClick(this.aiPlaygroundLogicApi.creativeModel, "click_generate_in_drafts")
        }
        // In show mode there is no panel to return to, so the scene is finished instead.
        if (this.isShowMode) {
            this.exitWithoutGenerating()
            return
        }
        // Otherwise the panel is dismissed and the overlay hidden, task observation continues, and
        // the logic API's visibility and loading flags are both set to true.
        this.aiPlaygroundToolsApi.dismissPanel()
        this.animateHide(false)
        if (this.isDraft()) {
            CreativeToolStayTimeMonitor.onClickSaveDraft("ai_playground")
        }
        this.observeLoadingTask()
        this.aiPlaygroundLogicApi.visibilityEnabled = true
        this.aiPlaygroundLogicApi.setLoadingVisible(true)
        this.hideLoading(true)
    }

    fun postLoadingFinished() {
        MainThreadRunner.postOnMainThread(0L) {
            this.loadingLiveData.value = false
        }
    }

    /**
     * Returns false while the overlay is hidden, so the press is not consumed; otherwise it
     * follows onGenerateInDraftsClick without dismissing the panel.
     */
    override fun onBackPressed(): Boolean {
        if (this.curState().visibility == SlotVisibility.HIDE) {
            return false
        }
        val mobService = PlaygroundMobServiceLoader.MobServiceWrapper()
        if (mobService != null) {
            mobService.reportClick(this.aiPlaygroundLogicApi.creativeModel, "click_back")
        }
        if (this.isShowMode) {
            this.exitWithoutGenerating()
            return true
        }
        this.animateHide(false)
        if (this.isDraft()) {
            CreativeToolStayTimeMonitor.onClickSaveDraft("ai_playground")
        }
        this.observeLoadingTask()
        this.aiPlaygroundLogicApi.visibilityEnabled = true
        this.aiPlaygroundLogicApi.setLoadingVisible(true)
        this.hideLoading(true)
        return true
    }

    override fun onCreate() {
        super.onCreate()
        ToolsLog.debug("CreativeToolStayTimeMonitor", "init AIPlaygroundLoadingComponent")
        // Ties the stay-time monitor to the host activity lifecycle, then records the creation id,
        // shoot way and draft flag before marking the current page.
        CreativeToolStayTimeMonitor.attachLifecycle(this.lifecycleOwner.lifecycle, false)
        val creativeModel = this.aiPlaygroundLogicApi.creativeModel
        val creationId = creativeModel.creativeInfo.creationId
        val shootWay = creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.shootWay
        CreativeToolStayTimeMonitor.updateAigcDraftInfo(creationId, shootWay, creativeModel.draftInfoModel.isDraft)
        CreativeToolStayTimeMonitor.updateCurrentPage(CreativeToolPageEvent(CreativeToolPage.OTHERS, System.currentTimeMillis()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the status collector when the component is torn down.
        this.cancelTaskObserve()
    }

    fun handleGenerateResult(creationId: String, taskInfo: CreationTaskInfo) {
        // Errors are sent to the error coroutine and handling stops there; otherwise the result
        // path and type are packed with the creation id and passed to the result coroutine on the
        // lifecycle scope.
        if (TaskResultChecker.hasError(taskInfo.errorInfo)) {
            NetworkConfig.CoroutineScopeWrapper(this.lifecycleScope, null, null, AIPlaygroundTaskErrorCoroutine(this, taskInfo, null), 3)
            return
        }
        val resultParams = AIPlaygroundResultParams(taskInfo.resultPath, creationId, 0, taskInfo.resultType, null, 24)
        NetworkConfig.CoroutineScopeWrapper(this.lifecycleScope, null, null, AIPlaygroundTaskResultCoroutine(this, resultParams, null), 3)
    }

    companion object
}
