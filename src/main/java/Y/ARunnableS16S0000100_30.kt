package Y

import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DateSwitchManager
import app.ui.ExceptionFilter
import app.ui.IncentiveTask
import app.ui.Logger
import app.ui.RandomSource
import app.ui.SafeRunner
import Y.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.TaskLoadCompleteInfo
import app.ui.TaskManagerV2DateSwitchSecondStep
import app.ui.TaskManagerV2DateSwitchThirdStep
import app.ui.TaskType
import app.ui.TraceLogger
import app.ui.ViewUtils

import com.bytedance.android.livesdk.api.revenue.strategy.channel.TaskLoadCompleteEvent
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.vmsdk.jsbridge.utils.SystemThread

import java.util.ArrayList

import kotlin.jvm.internal.AFwS211S0000000_30

class ARunnableS16S0000100_30(
    @JvmField var timeMillis: Long,
    @JvmField val kind: Int
) : Runnable {
    override fun toString(): String {
        return "$kind" + "_" + super.toString()
    }

    // kind selects which merged task body runs
    override fun run() {
        when (this.kind) {
            0 -> runDateSwitch(this)
            1 -> runAttachMainThread(this)
        }
    }

    companion object {
        @JvmStatic
        fun runDateSwitch(runnable: ARunnableS16S0000100_30) {
            TraceLogger.begin("TaskManagerV2@3e9c.onDateSwitch\$1")
            try {
                runnable.runDateSwitch_proxy()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("TaskManagerV2@3e9c.onDateSwitch\$1")
        }

        @JvmStatic
        fun runAttachMainThread(runnable: ARunnableS16S0000100_30) {
            TraceLogger.begin("SystemThread@88d5.attachMainThread\$1")
            try {
                SystemThread.nativeRun(runnable.timeMillis)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("SystemThread@88d5.attachMainThread\$1")
        }
    }

    fun runDateSwitch_proxy() {
        // Next day's tasks were already prefetched: switch to them
        if (TaskManagerV2.nextDayTaskLoadDataFuture != null) {
            Logger.info("IncentiveDebug", "[date switch] has prefetched task")
            val prefetchedData: TaskInfoResponse.Data? = TaskManagerV2.nextDayTaskLoadDataFuture
            if (prefetchedData != null) {
                TaskManagerV2.instance.mergeTaskData(prefetchedData)
            }
            if (ServiceLocator.getService(
                    IHostAppContext::class.java
                ).isCoin()
            ) {
                val nextDayTasks = TaskManagerV2.instance.nextDayTasks as ArrayList<*>
                val hasWatchLiveTask =
                    nextDayTasks.isNotEmpty() && nextDayTasks.any { ((it as IncentiveTask).data as TaskInfo).taskType == 1 }
                if (!hasWatchLiveTask) {
                    Logger.info(
                        "IncentiveDebug",
                        "[date switch] prefetch watch live task invalid, need refresh"
                    )
                    TaskManagerV2.nextDayTaskLoadDataFuture = null
                    TaskManagerV2.currentDayTaskLoadDataFuture = null
                    TaskManagerV2.remoteCheckSub.clear()
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
                        null, null,
                        TaskManagerV2DateSwitchThirdStep(null), 3
                    )
                    return
                }
            }
            val endOfDayTs: Long? =
                TaskManagerV2.nextDayTaskLoadDataFuture?.taskUtilExtra?.endOfDayTs
            if (endOfDayTs != null) {
                val endOfDay = endOfDayTs
                TaskManagerV2.currentDayTaskLoadDataFuture?.taskUtilExtra?.endOfDayTs = endOfDay
                DateSwitchManager.instance.setEndOfDayTs(endOfDay)
            }
            TaskManagerV2.instance.startTask4Children()
            TaskManagerV2.nextDayTaskLoadDataFuture = null
            DataChannelGlobal.instance.post(
                TaskLoadCompleteEvent::class.java,
                TaskLoadCompleteInfo(
                    true,
                    TaskType.NEXT_DAY_TASK_INFO, false, ViewUtils.hashLong(
                        this.timeMillis
                    )
                )
            )
            return
        }
        val currentDayTaskLoadDataFuture: TaskInfoResponse.Data? =
            TaskManagerV2.currentDayTaskLoadDataFuture
        var delayMs = 0L
        if (currentDayTaskLoadDataFuture == null || currentDayTaskLoadDataFuture.taskUtilExtra == null || currentDayTaskLoadDataFuture.taskUtilExtra!!.refreshRequestSeconds <= 0L) {
            Logger.info("IncentiveDebug", "[date switch] normal date switch")
            TaskManagerV2.instance.startTask4Children()
            DataChannelGlobal.instance.post(
                TaskLoadCompleteEvent::class.java,
                TaskLoadCompleteInfo(
                    true,
                    TaskType.NEW_DAY_NO_CACHE, false, ViewUtils.hashLong(
                        this.timeMillis
                    )
                )
            )
            SafeRunner.execute(AFwS211S0000000_30.`get$arr$`(46))
            return
        }
        // Spread the refresh request over a random delay
        val taskUtilExtra2 = currentDayTaskLoadDataFuture.taskUtilExtra
        if (taskUtilExtra2 != null) {
            delayMs =
                RandomSource.Default.nextLong(1L, taskUtilExtra2.refreshRequestSeconds + 1L) * 1000L
        }
        Logger.info(
            "IncentiveDebug",
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("[date switch] daily task need refresh, delay ")
                    .append(delayMs).append(" ms")
            )
        )
        TaskManagerV2.currentDayTaskLoadDataFuture = null
        TaskManagerV2.remoteCheckSub.clear()
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(
                CoroutineDispatchers.mainDispatcher
            ), null, null,
            TaskManagerV2DateSwitchSecondStep(delayMs, null), 3
        )
    }
}
