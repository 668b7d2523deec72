package app.ui

import android.os.Looper
import app.runnable.PlayerActionRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS49S0000100_7
import kotlin.jvm.internal.AwS82S1200000_7
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore

class CombineEffectProcessor : BaseTask() {
    companion object {
        @JvmStatic
        fun launchTask(
            processor: CombineEffectProcessor,
            taskContext: TaskContext,
            taskInfo: CombineEffectInfo,
            taskKey: String,
            continuation: CancellableContinuation<Unit>,
            retryCounter: IntHolder,
            maxRetries: Int,
            isRetry: Boolean
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            val seekCost = AwS49S0000100_7(currentTimeMillis, 1)
            val player: NlePlayer? = taskContext.editorHolder?.player
            val launchBlock: () -> Unit = CombineEffectLaunchBlock(taskInfo, taskContext, isRetry, processor, taskKey, continuation, seekCost, retryCounter, maxRetries)
            if (player != null) {
                player.seekTo(0)
                val handler = BPEAHandler(Looper.getMainLooper())
                SystemApiProxy.postToHandler(handler, PlayerActionRunnable(processor, player, launchBlock, handler, 9))
            } else {
                launchBlock()
            }
        }
    }

    val pendingTasks: LinkedHashMap<String, ETTask<CombineEffectInput, TaskSuccess>> =
        LinkedHashMap<String, ETTask<CombineEffectInput, TaskSuccess>>()

    override fun handleResult(taskContext: TaskContext): Boolean {
        super.handleResult(taskContext)
        taskContext.templateModel?.let { nLETemplateModel ->
            if (FeatureCodeParser.getFeatureCodes(nLETemplateModel)?.contains(FeatureCode.UGC_I2V_FRAME.value) == true) {
                runTask(taskContext, null)
                return false
            }
        }
        if (AsyncI2vSwitch.isEnabled()) {
            var reason: String? = null
            if (taskContext.nleModel == null) {
                reason = "NLETemplateModel is NULL"
            } else if ((taskContext.creativeInfo?.creationId?.length ?: 0) <= 0) {
                reason = "" + taskContext.creativeInfo
            }
            if (reason != null) {
                onTaskFailed(
                    TaskError(
                        10001,
                        getTaskName() + ": " + reason
                    )
                )
                return false
            }
        }
        CoroutineScope(CoroutineDispatchers.background).launch(block = ExecuteCombineEffectCoroutine(this, taskContext, null))
        return false
    }

    suspend fun processTaskList(taskContext: TaskContext, list: List<CombineEffectInfo>) {
        val failures = ArrayList<TaskError>()
        val limiter = Semaphore(ParallelMagicConfig.getParallelMagicCount())
        val filteredList = list.filter { it.state != 0 }
        if (filteredList.isEmpty()) {
            TaskLogger.log(
                this,
                "processCombineEffectInfoList: No tasks with state != 0 to process."
            )
            MainThreadExecutor.post(AwS401S0200000_7(this, taskContext, 152))
            return
        }
        TaskLogger.log(
            this,
            "processCombineEffectInfoList: Processing ${filteredList.size} tasks with state != 0."
        )
        val jobs = ArrayList<Job>(filteredList.size)
        for (taskInfo in filteredList) {
            jobs.add(
                CoroutineScope(CoroutineDispatchers.background).launch(
                    block = ProcessCombineEffectInfoJob(limiter, taskContext, taskInfo, this, failures, null)
                )
            )
        }
        for (job in jobs) {
            job.join()
        }
        if (failures.isEmpty()) {
            TaskLogger.log(this, "processCombineEffectInfoList: All tasks succeeded.")
            MainThreadExecutor.post(AwS401S0200000_7(this, taskContext, 153))
        } else {
            TaskLogger.log(
                this,
                "processCombineEffectInfoList: ${failures.size} tasks failed."
            )
            val errorMessages = failures.joinToString(transform = AFwS228S0000000_7.`get$arr$`(395))
            val taskError = TaskError(
                10001,
                "Some combine effect tasks failed: [$errorMessages]"
            )
            MainThreadExecutor.post(AwS401S0200000_7(this, taskError, 154))
        }
    }

    suspend fun runTaskSuspend(taskContext: TaskContext, taskInfo: CombineEffectInfo, maxRetries: Int) {
        suspendCancellableCoroutine<Unit> { cont ->
            val retryCounter = IntHolder()
            val taskKey: String =
                taskInfo.slot.getExtra("ep_magic_resource_id") ?: taskInfo.slot.getUUID()
            launchTask(this, taskContext, taskInfo, taskKey, cont, retryCounter, maxRetries, false)
            cont.invokeOnCancellation(AwS82S1200000_7(this, taskInfo, taskKey, 14))
        }
    }

    override fun cancel() {
        super.cancel()
        val list =
            synchronized(pendingTasks) { pendingTasks.values.toList().also { pendingTasks.clear() } }
        list.forEach { task ->
            task.cancel()
        }
    }

    override fun getTaskName(): String {
        return "COMBINE_EFFECT"
    }
}
