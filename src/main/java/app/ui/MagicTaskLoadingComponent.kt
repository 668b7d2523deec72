package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS18S0001000_7
import kotlin.jvm.internal.AwS52S1000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class MagicTaskLoadingComponent(
    private val creationSource: DiContainer,
    sceneHost: SceneHost6,
    val pageType: String
) : UISlotComponent<MediaSelectionListener2, I2VMagicLoadingScene, I2VMagicLoadingSceneStates, I2VMagicLoadingSceneActions>(
    sceneHost
) {

    private var hasStarted = false

    override val pageStateProvider: () -> I2VMagicLoadingSceneStates =
        AFwS181S0000000_7.`get$arr$`(438)

    override val uiStateProvider: () -> I2VMagicLoadingSceneActions =
        AwS534S0100000_7(this, 759)

    private var editModel: VideoPublishEditModel? = null

    companion object {
        const val TAG = "I2VMagicTaskLoadingComponent"
        const val MILLIS_PER_MINUTE = 60000
    }

    fun evaluateTasks(
        taskList: List<CreationAsyncTaskInfo>,
        onSuccess: (() -> Unit)?,
        onFail: ((String) -> Unit)?,
        onLoading: ((Int) -> Unit)?
    ) {
        ToolsLog.info(LogCategory.DEFAULT, TAG, "ASYNC_TASK size=${taskList.size}")
        if (taskList.isEmpty()) {
            return
        }

        val filterList = ArrayList<CreationAsyncTaskInfo>()
        for (item in taskList) {
            if (item.taskType == I2vTaskType.I2V.typeName ||
                item.taskType == I2vTaskType.TRANSITION_FRAME.typeName ||
                item.taskType == I2vTaskType.TEMPLATE_FL2V.typeName ||
                item.taskType == I2vTaskType.TEMPLATE_I2I.typeName
            ) {
                ToolsLog.info(LogCategory.DEFAULT, TAG, "ASYNC_TASK $item")
            } else {
                ToolsLog.debug(LogCategory.DEFAULT, TAG, "ASYNC_TASK $item")
            }
            if ((item.taskType == I2vTaskType.I2V.typeName ||
                        item.taskType == I2vTaskType.TRANSITION_FRAME.typeName ||
                        item.taskType == I2vTaskType.TEMPLATE_FL2V.typeName ||
                        item.taskType == I2vTaskType.TEMPLATE_I2I.typeName) &&
                item.status != "CANCELED" &&
                item.status != "FINISHED"
            ) {
                filterList.add(item)
            }
        }

        if (filterList.isEmpty()) {
            ToolsLog.debug(LogCategory.DEFAULT, TAG, "onSuccess")
            onSuccess?.invoke()
        } else if (filterList.any { it.status == "FAILED" }) {
            ToolsLog.debug(LogCategory.DEFAULT, TAG, "onFail")
            onFail?.invoke("")
        } else {
            val remainingTime: Long
            if (filterList.isEmpty() || filterList.none { it.remainTime < 0 }) {
                remainingTime = filterList.sumOf { it.remainTime }
            } else {
                onLoading?.invoke(-1)
                return
            }
            // Remaining time rounded up to whole minutes, at least one minute
            val displayMinute = kotlin.math.ceil(remainingTime.toFloat() / MILLIS_PER_MINUTE).toInt()
            onLoading?.invoke(if (displayMinute < 1) 1 else displayMinute)
        }
    }

    private fun observeCreation() {
        setState(AwS569S0100000_7(this, 701))
    }

    private fun observeTaskState() {
        setState(AwS569S0100000_7(this, 702))
    }

    fun startTasks(taskList: List<CreationAsyncTaskInfo>) {
        if (hasStarted) return
        hasStarted = true
        evaluateTasks(taskList, null, AwS569S0100000_7(this, 699), AwS569S0100000_7(this, 700))
    }

    fun restartTasks() {
        refreshLoadingState()
        editModel?.creationId?.let {
            AsyncTaskManagerProvider.get()?.retryByCreationId(it)
        }
    }

    fun cancelAsyncTask() {
        AsyncTaskManagerProvider.get()?.cancel("I2VMagicTaskLoadingComponent", AFwS177S0000000_3.`get$arr$`(104))
    }

    fun resetTasks() {
        editModel?.creationId?.let {
            AsyncTaskManagerProvider.get()?.activeTasks()?.let { _ ->
                AsyncTaskReporter.report(it, true)
            }
        }
        setState(AFwS228S0000000_7.`get$arr$`(380))
    }

    fun cancelCreationTasks() {
        editModel?.creationId?.let {
            AsyncTaskManagerProvider.get()?.cancelByCreationId(it)
        }
    }

    fun showMessage(message: String) {
        setState(AwS52S1000000_7(message, 17))
    }

    fun reportProgress(progress: Int) {
        setState(AwS18S0001000_7(progress, 23))
    }

    private fun refreshLoadingState() {
        setState(AFwS228S0000000_7.`get$arr$`(379))
    }

    override fun onCreate() {
        super.onCreate()
        hasStarted = false
        editModel = creationSource.resolve(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?
        editModel?.creationId?.let { creationId ->
            lifecycleScope.launch(block = AsyncTaskStateCollector(creationId, this))
            observeTaskState()
            observeCreation()
            refreshLoadingState()
            if (pageType == "album") {
                editModel?.let {
                    PageEventReporter.report(it, "async_page", null, false, false, "", null, null, null)
                }
            }
        }
    }

    suspend fun deleteTemplateDraft() {
        val model = editModel ?: return
        val draftResult = ServiceLocator30.get()
            .draftService()
            .createDraft(model, DraftSaveParams(25, "TEMPLATE_SAVE_DRAFT"))
        ServiceLocator30.get()
            .draftStorage()
            .executor()
            .delete(DeleteDraftSuspender(draftResult, DraftOperationParams("delete template draft")))
    }
}
