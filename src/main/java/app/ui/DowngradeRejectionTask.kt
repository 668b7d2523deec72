package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.lego.DMDowngradeRejectionExecutionTaskConfig
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS178S0000000_4

abstract class DowngradeRejectionTask(private val sceneName:String, config: DMDowngradeRejectionExecutionTaskConfig): Listener4, TaskPolicy {

    private val enabled: Boolean = config.isEnable
    private val needRunKeys: Set<String> = ListUtils17.toSet(config.needRunKeyList)
    private val needDiscardKeys: Set<String> = ListUtils17.toSet(config.needDiscardKeyList)
    private val suspendTypes: Set<String> = ListUtils17.toSet(config.suspendTypeList)
    private val lock = Any()
    @Volatile
    private var pendingJob: TaskStore? = null
    private val suspendedKeySet: MutableSet<String> = ConcurrentHashSet2()

    override fun runMode(): TaskRunMode {
        return TaskRunMode.Normal
    }

    override fun onShow() {
        if(!enabled) return
        val job = synchronized(lock) {
             pendingJob.also {
                if(it != null) {
                    suspendedKeys.value.removeAll(suspendedKeySet)
                    suspendedKeySet.clear()
                    pendingJob = null
                }
            }
        }?: return
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE)) {
            ReleaseSuspendedTasks(job).run()
        }
    }

    override fun attach() {
        if(!enabled) return
        synchronized(lock) {
            if(pendingJob == null) {
                pendingJob = TaskScheduler.schedule(this)
            }
        }
    }


    override fun decide(k: Request2?): TaskRunMode {
        try {
            if(k == null) return TaskRunMode.Normal
            if(!enabled) return TaskRunMode.Normal
            if(needDiscardKeys.contains(k.key())) {
                discardMetrics.add("Discard_${k.key()}")
                countMetric("Discard_${k.triggerType().name}")
                return TaskRunMode.Discard
            }
            if(needRunKeys.contains(k.key())) {
                return TaskRunMode.Normal
            }
            if(suspendTypes.contains(k.triggerType().name)) {
                k.key()?.let {
                    discardMetrics.add("Suspend_${k.key()}")
                    countMetric("Suspend_${k.triggerType().name}")
                    if(suspendedKeys.value.contains(it) || suspendedKeySet.contains(it)) {
                        return TaskRunMode.Normal
                    }
                    suspendedKeySet.add(it)
                    suspendedKeys.value.add(it)
                }
                return TaskRunMode.Suspend
            }
            return TaskRunMode.Normal
        } catch (_:Throwable) {
            return TaskRunMode.Normal
        }
    }

    private val discardMetrics: MutableSet<String> = ConcurrentHashSet2()
    private val metricCounts: MutableMap<String, Int> = ConcurrentHashMap()

    companion object {
        @JvmField
        val suspendedKeys: Lazy<ConcurrentHashSet2<String>> = LazyFactory2.createDefault(
            AFwS178S0000000_4.`get$arr$`(4381))
    }

    override fun scene():String {
        return sceneName
    }

    fun countMetric(type: String) {
        try {
            if (metricCounts.containsKey(type)) {
                metricCounts[type] = metricCounts[type]!! + 1
            } else {
                metricCounts[type] = 1
            }
        } catch (_: Throwable) {
        }
    }

    fun reportMetrics() {
        try {
            val json = JSONObject()
            val metric = JSONObject()
            discardMetrics.forEach { metric.put(it, 1) }
            metricCounts.forEach { (key, value) -> metric.put(key, value) }
            json.put("metric", metric)

            EventReporter36.report("dm_reject_tasks", null, json)
        } catch (_: Throwable) {
        }
        discardMetrics.clear()
        metricCounts.clear()
    }

}
