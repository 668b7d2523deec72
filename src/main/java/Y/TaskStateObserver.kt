/*
 * Keeps an AIGCOfflineProcessingViewModel in step with one async task, or passes this task's IAP
 * events to a TaskEventListener, depending on kind. Each task update flows through four steps:
 * quota handling, a progress drive, a copy into uiState, then terminal handling. The progress
 * drive has two paths. When server-wait exposure is on, the view model's progress animator runs
 * prepare and server jobs and the lifecycle holder is updated. Otherwise three polling jobs cover
 * progress bands below 99. A finished task either navigates to the edit page or ends generation on
 * the IO dispatcher.
 */
package Y

import X.AigcLog
import X.CoroutineDispatchers
import X.CreationAsyncTaskInfo
import X.CreativeToolStayTimeMonitor
import X.IAPAppEvent
import X.NavigateToEditPage
import X.SettingsManager
import X.TaskEventListener
import X.isAsyncMode
import X.isExposeServerWaitEnabled
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchSeparatePollingTaskFromServerTaskExperiment
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskStateObserver(
    var owner: Any,
    var taskId: String,
    val kind: Int // 0: task state updates, 1: events of this task
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> observeTaskState(value as CreationAsyncTaskInfo)
            1 -> observeOwnerEvent(value as IAPAppEvent)
        }
    }

    private suspend fun observeTaskState(taskInfo: CreationAsyncTaskInfo) {
        AigcLog.logDebug("AIGCOfflineProcessingViewModel", "observerTaskState taskInfo: $taskInfo")
        val vm = owner as AIGCOfflineProcessingViewModel
        vm.handleQuotaTask(taskInfo)
        if (isExposeServerWaitEnabled()) {
            // Wait time of the prepare stage; 0 when it is not configurable
            val prepareTime = if (SettingsManager.getInstance().getBooleanValue(31744, "aigc_configurable_prepare_time", true, false)) {
                val model: AIGCOfflineModel? = vm.uiState.value.offlineModel
                if (model != null) {
                    val prepareStageWaitingTime = model.prepareStageWaitingTime
                    if (prepareStageWaitingTime > 0) prepareStageWaitingTime.toLong() else 10L
                } else {
                    10L
                }
            } else {
                0L
            }
            val animator = vm.progressAnimator
            val stage = taskInfo.asyncStatus
            val status = taskInfo.status
            val serverTaskStatus = taskInfo.serverTaskInfo.serverTaskStatus
            val remainTime = taskInfo.remainTime.toInt()
            val step = vm.uiState.value.step ?: 0
            // Declared var because cancelling a running prepare animation resets it to 0 for the
            // server animation.
            var creationId = vm.uiState.value.creationId ?: 0L
            if (status != "FAILED" && status != "FINISHED") {
                // The stage name treated as the server stage depends on the experiment flag.
                val serverStage = if (AigcArchSeparatePollingTaskFromServerTaskExperiment.isEnabled()) "PROGRESS" else "SERVER"
                if (stage == serverStage && serverTaskStatus == 2) {
                    // Converts milliseconds to whole seconds, e.g. 12500 becomes 12; zero or
                    // negative becomes 0.
                    val remainSeconds = if (remainTime <= 0) 0 else remainTime / 1000
                    val prepareJob = animator.prepareJob
                    if (prepareJob != null) {
                        prepareJob.cancel()
                        creationId = 0L
                    }
                    // The null check stops repeated updates from launching a second server
                    // animation.
                    if (animator.serverJob == null) {
                        animator.serverJob = animator.scope.launch(CoroutineDispatchers.default) {
                            animator.animateServerStage(remainSeconds, step, creationId)
                        }
                    }
                } else if (stage != "POST_PROCESSING" && stage != "DOWNLOAD") {
                    if (animator.prepareJob == null) {
                        animator.prepareJob = animator.scope.launch(CoroutineDispatchers.default) {
                            animator.animatePrepareStage(creationId, prepareTime)
                        }
                    }
                } else {
                    // POST_PROCESSING or DOWNLOAD ends both animations and sets progress straight
                    // to 100.
                    animator.prepareJob?.cancel()
                    animator.serverJob?.cancel()
                    animator.progress.value = 100
                }
            } else {
                animator.stop()
            }
            val state = vm.uiState.value
            // Reads a fresh uiState snapshot so the holder sees the current creationId and step.
            vm.lifecycleHolder.update(
                state.creationId ?: 0L,
                taskInfo.serverTaskInfo.serverTaskStatus,
                taskInfo.asyncStatus,
                taskInfo.status,
                0L,
                taskInfo.remainTime.toInt(),
                state.step ?: 0
            )
        } else {
            val vmLegacy = owner as AIGCOfflineProcessingViewModel
            val status = taskInfo.status
            val progress = taskInfo.progress
            if (status == "FINISHED" || status == "FAILED") {
                if (status == "FINISHED" && progress == 100) {
                    vmLegacy.cancelJobs()
                    vmLegacy.uiState.update { it.copy(progress = 100) }
                } else if (status == "FAILED") {
                    vmLegacy.cancelJobs()
                }
            } else if (progress < 90) {
                if (vmLegacy.pollingJob == null || !vmLegacy.pollingJob!!.isActive) {
                    val snapshot = vmLegacy.uiState.value
                    // Example: step null or 0 gives 60 seconds, so 20 groups; creationId 1 gives
                    // 100000 ms in total, so each tick is 5000 ms, capped at 90000.
                    val estSeconds = snapshot.step?.takeIf { it > 0 } ?: 60
                    val sliderCount = kotlin.math.max((estSeconds / 3), 1)
                    val totalMs = (snapshot.creationId ?: 0L) * 100000L
                    val perGroupMs = totalMs / sliderCount
                    val perTickMs = perGroupMs
                    val limited = if (perTickMs > 90_000L) 90_000L else perTickMs
                    vmLegacy.pollingJob = vmLegacy.startPolling(intervalMs = limited.toInt(), limit = 90_000, epsilon = 1_000)
                }
            } else if (progress < 95) {
                vmLegacy.cancelJob(vmLegacy.pollingJob)
                vmLegacy.pollingJob = null
                if (vmLegacy.pendingPollingJob == null || !vmLegacy.pendingPollingJob!!.isActive) {
                    vmLegacy.pendingPollingJob = vmLegacy.startPolling(intervalMs = 90_000, limit = 94_000, epsilon = 1_000)
                }
            } else if (progress < 99) {
                vmLegacy.cancelJob(vmLegacy.pollingJob)
                vmLegacy.pollingJob = null
                vmLegacy.cancelJob(vmLegacy.pendingPollingJob)
                vmLegacy.pendingPollingJob = null
                if (vmLegacy.finalJob == null || !vmLegacy.finalJob!!.isActive) {
                    vmLegacy.finalJob = vmLegacy.startPolling(intervalMs = 95_000, limit = 99_000, epsilon = 5_000)
                }
            } else if (progress == 99) {
                vmLegacy.cancelJobs()
                vmLegacy.uiState.update { it.copy(progress = 99) }
            }
        }

        // This step runs on both paths, after the progress drive.
        val vmNext = owner as AIGCOfflineProcessingViewModel
        vmNext.uiState.update {
            it.copy(
                taskId = taskId,
                status = taskInfo.status,
                mode = taskInfo.taskMode.isAsyncMode(),
                asyncStatus = taskInfo.asyncStatus,
            )
        }

        // Finishing requires both progress 100 and FINISHED; a finished task below 100 takes no
        // action here.
        if (taskInfo.progress == 100 && taskInfo.status == "FINISHED") {
            val fromDraft = CreativeToolStayTimeMonitor.isFromDraftScene
            if (fromDraft) {
                CreativeToolStayTimeMonitor.isFromAiLiveAnchor = true
            }
            val hasPaywall = vmNext.uiState.value.hasPaywall
            // hasPaywall is nullable; comparing with true treats null as no paywall.
            if (true == hasPaywall) {
                vmNext.eventChannel.emit(
                    NavigateToEditPage(
                        taskParam = taskInfo.param,
                        serverTaskId = taskInfo.serverTaskId
                    )
                )
            } else {
                // Suspends this collector until endGeneration completes on the IO dispatcher.
                withContext(CoroutineDispatchers.io) {
                    vmNext.endGeneration(taskInfo.serverTaskId)
                }
            }
        } else if (taskInfo.status == "FAILED") {
            vmNext.taskJob?.cancel()
            vmNext.downloadJob?.cancel()
            // The animator and lifecycle holder are stopped only on the server-wait path, which is
            // the only path that started them.
            if (isExposeServerWaitEnabled()) {
                vmNext.progressAnimator.stop()
                vmNext.lifecycleHolder.stop()
            }
        }
    }

    private suspend fun observeOwnerEvent(event: IAPAppEvent) {
        // Events for other tasks are ignored; owner must implement TaskEventListener for this
        // kind.
        if (event.taskId == taskId) {
            val listener = owner as TaskEventListener
            listener.onNameChanged(event)
        }
    }
}
