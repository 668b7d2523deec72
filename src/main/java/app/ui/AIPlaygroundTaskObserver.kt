/*
 * Collects emissions from a task flow and drives the AI playground loading UI from them. Each
 * emitted value is read as a list of DraftTask, and the first task with the playground edit source
 * and the T2V task type is picked. Its progress updates the editor and the presenter. A FINISHED
 * task hands the media to the mob service, navigates to video editing, cancels the T2V tasks and
 * stops observing. A FAILED task reports the result and re-enables loading, visibility and
 * generate controls.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import kotlinx.coroutines.flow.FlowCollector

class AIPlaygroundTaskObserver<T>(
    private val presenter: AIPlaygroundLoadingComponent,
    private val model: CreativeModel,
    private val taskId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The generic value is cast to a list of DraftTask, so this collector only works on flows
        // that emit such lists.
        handleTaskStatus(value as List<DraftTask>)
    }

    suspend fun handleTaskStatus(taskList: List<DraftTask>) {
        val task = taskList.find {
            it.source == Source.EDIT_AI_PLAYGROUND &&
            it.taskType == TaskType.EDITOR_PRO_AIGC_T2V.getTypeName()
        }
        Logger.info(
            LogConfig.TAG,
            "AIPlaygroundLoadingComponent",
            "observerTaskStatus: observeTaskStatus taskinfo: $task"
        )
        // 100.toFloat() binds first, so the division is done in floating point: a progress of 45
        // gives 0.45f, and a missing task gives 0f.
        val progress = (task?.progress ?: 0) / 100.toFloat()
        presenter.getEditor2 { it.setProgress(progress) }
        if (task?.status == "FINISHED") {
            presenter.postShow()
            PlaygroundMobServiceLoader.getService()?.setMediaItems(model, task)
            presenter.getCreationApi().navigateToVideoEdit()
            AsyncTaskManagerProvider.get()?.cancelTasks(
                "AIPlaygroundLoadingComponent",
                arrayOf(TaskType.EDITOR_PRO_AIGC_T2V)
            )
            MainThreadRunner.postDelayed(500L) { presenter.clearSelection() }
            presenter.cancelTaskObserve()
        } else if (task?.status == "FAILED") {
            PlaygroundMobServiceLoader.getService()?.setMediaItems(model, task)
            presenter.isShowMode = false
            presenter.handleGenerateResult(taskId, task)
            AsyncTaskManagerProvider.get()?.cancelTasks(
                "AIPlaygroundLoadingComponent",
                arrayOf(TaskType.EDITOR_PRO_AIGC_T2V)
            )
            presenter.getCreationApi().setLoadingVisible(false)
            presenter.getCreationApi().setVisibilityEnabled(true)
            presenter.setGenerateEnabled(true)
        } else {
            // Any other status, including no matching task, only pushes the fractional progress to
            // the presenter.
            presenter.updateProgress(progress)
        }
    }
}
