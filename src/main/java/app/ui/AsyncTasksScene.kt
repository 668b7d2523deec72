/*
 * Drives the editor's async-task panel. It reads task state from an activity-scoped
 * AsyncTasksPanelViewModel and from APIs taken out of the DI container. It opens the panel
 * fragment in container g05 when the task icon is tapped, and moves the panel when init, canvas or
 * slot state changes. On exit, confirmDiscard decides whether to block leaving with a message or
 * dialog, and performSave stores or removes tasks and updates the draft-checked flag. Most paths
 * do nothing when the activity or view model is absent.
 */
package app.ui

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.launch

/**
 * 任务面板主类
 *
 * 包含任务状态管理、交互逻辑、业务流程和状态变化观察等功能
 */
class AsyncTasksScene(
    val parentScene: ParentScene,
    override val diContainer: DiContainer
) : EditPresenterBase<SaveCancelActions, AsyncTasksEntranceScene, TaskStates, TaskActions>(parentScene, diContainer),
    SaveCancelActions {

    /**
     * 当前活动
     */
    val curActivity: FragmentActivity? by DiInjection.optional(diContainer, FragmentActivity::class.java, null)

    /**
     * Built on first use and stays null when no activity was injected, so every use is null-safe.
     */
    private val entranceTip: EntranceTip? by lazy { curActivity?.let { EntranceTip(it) } }

    override val viewStateFactory: () -> TaskStates = { TaskStates() }
    // 计数器
    var counter: Int = 0

    override val panelFactory: () -> TaskActions = { AsyncTasksActionImpl() }

    val saveCancelTarget = PanelTarget(R.id.g05)

    // AIGC面板API
    private val aigcPanelApi: EditorProAIGCGeneratePanelApi? by DiInjection.optional(
        diContainer, EditorProAIGCGeneratePanelApi::class.java, null
    )

    // ViewModel
    val viewModel: AsyncTasksPanelViewModel? by lazy {
        // ViewModelProvider on the activity gives the activity-scoped instance, so repeated
        // lookups from the same activity return one shared view model.
        curActivity?.let { ViewModelProvider(it).get(AsyncTasksPanelViewModel::class.java) }
    }

    // 魔法面板数据API
    val magicDataApi: MagicDataApi? by DiInjection.optional(diContainer, MagicDataApi::class.java, null)

    // 编辑器初始化API
    private val editorProInitApi: EditorProInitApi by DiInjection.required(diContainer, EditorProInitApi::class.java, null)

    // 画布调整API
    val adjustCanvasApi: EditorProAdjustCanvasApi by DiInjection.required(
        diContainer, EditorProAdjustCanvasApi::class.java, null
    )

    val visibilityFlag = StateFlag(false)

    private val loaderApi: EditorProLoaderApi? by DiInjection.optional(diContainer, EditorProLoaderApi::class.java, null)

    override val eventsFactory: () -> AsyncTasksEntranceScene
        get() = { AsyncTasksEntranceScene() }

    /**
     * Any emission of the init state switches the scene to saving mode. Any canvas change sends 0,
     * which computeTopOffset turns into the default offset.
     */
    fun observeViewModels() {
        editorProInitApi.initState().observe(this) {
            setSaving(true)
        }

        adjustCanvasApi.canvasChanged().observe(this) {
            showPanelAtOffset(0)
        }
    }

    /**
     * 面板显示时按指定顶部偏移更新位置
     */
    fun showPanelAtOffset(topOffset: Int) {
        // The offset is computed even when hidden. The update is applied only while viewState.show
        // is set, and is deferred through runWhenReady.
        val offset = computeTopOffset(topOffset)
        if (viewState.show) {
            runWhenReady {
                (actions as? TaskActions)?.updatePosition(offset)
            }
        }
    }

    /**
     * 计算顶部偏移
     */
    fun computeTopOffset(optionalTop: Int?): Int {
        // A null argument falls back to the preview offset. A base of zero or below, such as the 0
        // sent by the observers, falls back to DefaultTopOffset. The result always adds a 16dp
        // margin converted to pixels.
        val base = optionalTop ?: PreviewTopOffset.get()
        val offset = if (base > 0) base else DefaultTopOffset.get()
        return offset + PixelUtils.roundToPx(DimenUtils.dp(16))
    }

    fun observeDeleteSlotEvent() {
        // Without a player component nothing is subscribed.
        val context = playerComponent ?: return
        context.eventBus().getLiveData("delete_slot_event")?.observe(this) { }
    }

    private fun observeSlotState() {
        // Each slot state change moves the panel to the default offset. Registered in onStart.
        loaderApi?.slotState()?.observe(this) {
            showPanelAtOffset(0)
        }
    }

    /**
     * Returns true when this method handled the exit itself by showing a message or dialog, and
     * false when the caller may go on. Without a task state it always returns false.
     */
    override fun confirmDiscard(onConfirm: () -> Unit, onCancel: () -> Unit): Boolean {
        val currentState = viewModel?.taskState?.value ?: return false
        if (hasPendingChanges()) {
            // Error items or tasks still running only get an informational panel. Otherwise the
            // user is asked to confirm discarding.
            if (AigcEditorHelper.hasErrorItems(editModel, nleModel) || EditorProTaskUtils.isProcessing(currentState)) {
                curActivity?.let {
                    QuotedMessagePanel(it).apply {
                        setMessage(R.string.clm)
                        show()
                    }
                }
            } else {
                showConfirmDialog(onConfirm)
            }
            return true
        }

        // Counts only text-to-video and text-to-image tasks from the pro editor that are still
        // processing.
        val activeTasks = currentState.allTasks.filter {
            (it.source == Source.EDITOR_PRO_AIGC_T2V || it.source == Source.EDITOR_PRO_AIGC_T2I) &&
                    it.status == TaskStatus.PROCESSING
        }

        // Example: processingCount 3 with 1 matching active task gives 2, which opens the blocking
        // dialog below. A difference of 0 means all processing tasks are of the matching kind, so
        // they are cancelled and exit proceeds.
        return when (currentState.processingCount - activeTasks.size) {
            0 -> {
                viewModel?.cancelProcessingTasks()
                false
            }
            else -> if (currentState.processingCount == 0) {
                viewModel?.cancelProcessingTasks()
                false
            } else {
                curActivity?.let {
                    val builder = LocalVideo(it).apply {
                        setMessageRes(R.string.tr1)
                        isCancelable = false
                    }
                    // A confirming answer runs onCancel and a declining answer runs onConfirm, the
                    // reverse of showConfirmDialog.
                    DialogButtons.setup(builder) { confirmed ->
                        if (confirmed) onCancel() else onConfirm()
                    }
                    AlertDialogWrapper(builder).show()
                    viewModel?.let { vm ->
                        vm.getTaskReporter().reportEvent(
                            "click_next",
                            vm.pendingTaskIds
                        )
                    }
                    // Returns false when no activity exists, so no dialog is shown.
                    true
                } ?: false
            }
        }
    }

    override fun setSaving(isSaving: Boolean) {
        if (isSaving) {
            // Saving only re-shows the panel if it was already marked shown, while leaving saving
            // always hides it.
            if (viewState.show) show()
        } else {
            hide()
        }
    }

    private fun showConfirmDialog(onConfirm: () -> Unit) {
        curActivity?.let { activity ->
            val builder = LocalVideo(activity).apply {
                setTitleRes(R.string.cl8)
                setMessageRes(R.string.cl5)
                isCancelable = false
            }
            // Only a confirming answer calls back. Declining simply closes the dialog.
            DialogButtons.setup(builder) { confirmed ->
                if (confirmed) onConfirm()
            }
            AlertDialogWrapper(builder).show()

            AigcEventReporter.sendExitPopupShow(
                editModel,
                playerComponent,
                "click_next"
            )
        }
    }

    /**
     * Shows a tick-icon toast that persists across activity changes.
     */
    fun showSuccessToast(activity: Activity) {
        val builder = CreativeToastBuilder()
        builder.messageRes(R.string.tqm)
        builder.icon(R.raw.icon_tick_circle_fill)
        builder.iconColorRes(R.attr.a0r)
        builder.acrossActivities(true)
        builder.duration(3000L)
        CreativeToasts.show(activity, 1074, builder)
    }

    /**
     * 处理保存或放弃编辑时的任务清理
     */
    override fun performSave(discard: Boolean) {
        viewModel?.let { vm ->
            val isDraft = vm.editModel?.creativeModel?.draftInfoModel?.isDraft == true
            // 放弃时处理未完成的任务，保存时只处理已停止的任务
            val tasks = if (discard) {
                // Discard targets every task that is not complete, while save targets only stopped
                // tasks.
                vm.tasksInEdit.filter { it.status != TaskStatus.COMPLETE }
            } else {
                vm.tasksInEdit.filter { it.status == TaskStatus.STOPPED }
            }

            if (isDraft) {
                if (!discard) {
                    vm.saveTasksToCreativeModel()
                    // Adding any task that was not present when editing began resets the draft's
                    // checked flag. This happens only while a manager session is active.
                    if (!vm.initialTaskIds.containsAll(vm.currentTaskIds)) {
                        ToolsLog.debugWithTag(LogTag.TAG, "jdoe", "user edit draft with async tasks, reset draft checked")
                        val manager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.getManager()
                        if (manager != null && manager.activeSession() != null) {
                            AiLiveStatusUpdater.setDraftChecked(vm.creationId, false)
                        }
                    }
                }
                tasks.forEach { task ->
                    if (!discard) {
                        vm.removeTask(task.taskId)
                    } else if (!vm.initialTaskIds.contains(task.taskId)) {
                        ToolsLog.debugWithTag(LogTag.TAG, "jdoe", "new task in this edit ${task.taskId}, cancel")
                        vm.removeTask(task.taskId)
                    }
                }
            } else {
                if (!discard) {
                    vm.saveTasksToCreativeModel()
                }
                tasks.forEach { task ->
                    vm.removeTask(task.taskId)
                }
            }

            // Runs only when no tasks remain but some completed.
            if (vm.taskState.value.allTasks.isEmpty() && vm.taskState.value.completedTasks.isNotEmpty()) {
                val isPreprocessing = ImageRemovePreprocessing.isLoading() || VideoRemovePreprocessing.isLoading()
                // allTasks is empty at this point, so maxProgress comes out 0 and the flag depends
                // on no preprocessing being loading.
                val maxProgress = vm.taskState.value.allTasks.maxOfOrNull { it.progress } ?: 0
                val shouldSetDraftChecked = !isPreprocessing || maxProgress > 20

                if (shouldSetDraftChecked) {
                    ToolsLog.debugWithTag(LogTag.TAG, "jdoe", "all tasks completed. set draft checked true")
                    val manager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.getManager()
                    if (manager != null && manager.activeSession() != null) {
                        AiLiveStatusUpdater.setDraftChecked(vm.creationId, true)
                    }
                }
            }
        }
    }

    /**
     * True if the edit model has loading items or the task state holds a pro-editor task, even
     * when the view model is absent.
     */
    override fun hasPendingChanges(): Boolean {
        val state = viewModel?.taskState?.value
        return AigcEditorHelper.hasLoadingItems(editModel, nleModel) ||
                EditorProTaskUtils.hasEditorProTaskNullable(state)
    }

    /**
     * 是否存在指定状态和来源的任务
     *
     * @param status 任务状态
     * @param source 任务来源
     * @return 是否存在
     */
    override fun canSubmitTask(status: TaskStatus, source: Source): Boolean {
        return viewModel?.taskState?.value?.allTasks?.any {
            it.status == status && it.source == source
        } == true
    }

    fun onTaskIconClicked() {
        ToolsLog.debugWithTag(LogTag.TAG, "jdoe", "Async task manager component taskIconClicked")
        val activity = curActivity ?: return
        if (viewModel != null) {
            // Returns early when the fragment in g05 is both a DTResourcePanelFragment and an
            // AsyncTasksPanelFragment, so the panel is not opened twice.
            val fragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.g05)
            if ((fragment as? DTResourcePanelFragment) is AsyncTasksPanelFragment) return
        }

        if (entranceTip?.isShowing() == true) {
            entranceTip?.dismiss()
        }

        viewModel?.let { vm ->
            val asyncStatus = if (vm.deletingTaskIds.isNotEmpty()) 1 else 0
            val reporter = vm.getTaskReporter()
            AsyncTaskReporter.createParams(
                AsyncTaskReporter.baseParams(),
                reporter.context,
                vm.pendingTaskIds
            )?.apply {
                putString("async_status", asyncStatus.toString())
                EventTracker.trackEventAll("async_popup_click", params)
            }
        }

        // commitAllowingStateLoss lets the replacement go through even after the activity's state
        // is saved.
        lifecycleScope.launch {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.g05, AsyncTasksPanelFragment())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Ready only when at least one task exists.
     */
    override val isReady: Boolean
        get() = !viewModel?.taskState?.value?.allTasks.isNullOrEmpty()

    override fun onPanelDismissed() {
        var pendingCount: Int? = null
        viewModel?.let { vm ->
            pendingCount = vm.taskState.value.allTasks.count { it.status != TaskStatus.FAILED }
            EditorProTaskUtils.reportTaskStatus(editModel, vm.taskState.value)
        }
        // Block state is refreshed only when the NLE model has a main track.
        if (nleModel?.mainTrack != null) {
            AigcEditorHelper.refreshBlockState(editModel, nleModel, pendingCount)
        }
    }

    override fun onStart() {
        super.onStart()
        observeSlotState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops observers registered on the manager under this key.
        AsyncTaskManagerProvider.getManager()?.clearObservers("AsyncTaskViewModel") { }
    }

    // 获取当前编辑模型
    val editModel: VideoPublishEditModel?
        get() = EditModelProvider.currentProvider()?.editModel

    // 获取NLE模型
    private val nleModel: NLEModel?
        get() = playerComponent?.let { EditorUtils.getNleModel(it) }

    companion object
}
