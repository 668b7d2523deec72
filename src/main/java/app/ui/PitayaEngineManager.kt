package app.ui

import Y.PeriodicTaskRunnable
import Y.PitayaTaskRunnable
import Y.TaskCallbackRunnable
import Y.TrackedFutureRunnable

import android.os.Handler

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaClearDelayedTasksOnRoomReleaseSetting
import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaUpdateRequestAllEnableSetting
import com.bytedance.android.livesdk.livesetting.other.LiveClientAISettings
import com.bytedance.pitaya.api.IPitayaCore
import com.bytedance.pitaya.api.PTYMessageHandler
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS599S0100000_2

class PitayaEngineManager : PitayaEnvApi {

    companion object {
        @JvmStatic var sharedInstance: PitayaEngineHolder? = null
    }

    
    var periodicTaskStarted = false
    
    var lastRunTime = 0L

    var generation = -1
    
    val pitayaCoreLazy: Lazy<IPitayaCore> = lazy(AFwS201S0000000_23.`get$arr$`(61) as () -> IPitayaCore)

    val mainHandler: Lazy<Handler> = lazy(AFwS201S0000000_23.`get$arr$`(60) as () -> Handler)
    
    var executor: ScheduledExecutorService = ExecutorsHook.newSingleScheduledExecutorWithFactory(ExecutorFactoryArg.factory)
    
    val taskQueue = PriorityBlockingQueue(10, TaskPriorityComparator.instance)
    
    val scheduledFutures = ConcurrentHashSet<ScheduledFuture<*>>()
    val released = AtomicBoolean(false)

    val registeredKeys = ConcurrentHashSet<String>()

    override fun execute(url: String, pitayaCall: Function0<Unit>, success: Function1<Int, Unit>) {
        LivePitayaEnv.runWhenReady(PitayaExecuteTask(this, url, pitayaCall, success), AwS599S0100000_2(success, 28), false, false)
    }

    override fun addTask(original: ConfigListener3) {
        original.context = TaskWrapper3(this, original, original.context)
        val delay = original.config.startDelay
        if (delay == 0L) {
            submitTask(original)
        } else {
            scheduleDelayed(delay, PitayaTaskRunnable(original, this, 9))
        }
    }

    override fun updateAll() {
        val isHook = MethodIDManager.push(137938)
        if (!LivePitayaUpdateRequestAllEnableSetting.enabled()) {
            if (isHook) MethodIDManager.pop()
            return
        }
        if (LivePitayaEnv.isReady) {
            pitayaCore().requestUpdateAll()
        }
        if (isHook) MethodIDManager.pop()
    }

    fun pitayaCore(): IPitayaCore {
        return pitayaCoreLazy.value
    }

    fun dispatchRunnable(task: ConfigListener3, runnable: Runnable) {
        if (task.config.runOnMain) {
            MainThreadHelper.runOnMain(runnable)
            return
        }
        val target = mainHandler.value.looper.thread
        if (LiveViewUtils.currentThread() == target) {
            runnable.run()
        } else {
            LiveViewUtils.postRunnable(mainHandler.value, runnable)
        }
    }

    fun submitTask(original: ConfigListener3) {
        if (released.get()) {
            dispatchRunnable(original, TaskCallbackRunnable(original, 30))
            return
        }

        taskQueue.offer(original)
        if (!periodicTaskStarted) {
            startPeriodicUpdate(true)
        }
        val runDelay = original.config.runDelay
        if (runDelay > 0) {
            scheduleDelayed(runDelay, PitayaTaskRunnable(original, this, 8))
        }
    }

    @Synchronized
    fun releaseEngines(expect: Int) {
        if (generation != expect) return
        if (released.compareAndSet(false, true)) {
            executor.shutdown()
            executor.shutdownNow()
            taskQueue.clear()
        }
        if (LivePitayaEnv.isReady) {
            pitayaCore().releaseAllEngines()
        }
    }

    @Synchronized
    fun clearAllTasks() {
        taskQueue.clear()
        scheduledFutures.forEach { it.cancel(false) }
        scheduledFutures.clear()
    }

    fun scheduleDelayed(delayMillis: Long, runnable: Runnable) {
        if (executor.isShutdown) return
        runCatching {
            if (LivePitayaClearDelayedTasksOnRoomReleaseSetting.enabled()) {
                // Tracked futures can be cancelled when tasks are cleared or the manager restarts
                val futureRef = AtomicReference<ScheduledFuture<*>>()
                val delayedRunnable = TrackedFutureRunnable(runnable, futureRef, this, 0)
                val future = executor.schedule(delayedRunnable, delayMillis, TimeUnit.MILLISECONDS)
                futureRef.set(future)
                scheduledFutures.add(future)
            } else {
                executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    fun startPeriodicUpdate(runImmediately: Boolean) {
        periodicTaskStarted = true
        val periodicTask = PeriodicTaskRunnable(this, 33)
        val period = LiveClientAISettings.getTaskSettings().period
        if (period <= 0 || runImmediately) {
            periodicTask.run()
        } else {
            scheduleDelayed(LiveClientAISettings.getTaskSettings().period, periodicTask)
        }
    }

    override fun registerMessageHandler(key: String, handler: PTYMessageHandler) {
        pitayaCore().registerMessageHandler(key, handler)
    }

    override fun removeMessageHandler(key: String) {
        pitayaCore().removeMessageHandler(key)
    }

    @Synchronized
    override fun restart(expect: Int) {
        generation = expect
        if (!released.get()) return
        periodicTaskStarted = false
        released.set(false)
        taskQueue.clear()
        scheduledFutures.forEach { it.cancel(false) }
        scheduledFutures.clear()
        executor = ExecutorsHook.newSingleScheduledExecutorWithFactory(ExecutorFactoryArg.factory)
    }


}
