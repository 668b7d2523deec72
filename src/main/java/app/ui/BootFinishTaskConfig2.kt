/*
 * Supplies boot-task scheduling settings to the task framework. Most getters read lazily held
 * experiment values or flags and convert them to the numeric type the interface expects, while a
 * few read named settings through the application. The skip list is built on the first request and
 * then cached; it merges a cold-boot list stored in Keva with a resolved list. resolveTriggerType
 * moves boot-finish tasks to idle or background triggers using key sets. The application also
 * serves as the context and, together with the priority map, feeds createBootConfig.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.lego.wrapper.IBootFinishTaskConfig
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceExperimentApi

class BootFinishTaskConfig2(private val application: Application, private val priorityMap: HashMap<String, Int>) :
    TaskConfig {

    /**
     * Null until the first getSkipTaskList call. After that it holds the merged entries, so later
     * calls return the same list without reading storage again.
     */
    private var taskSkipList: MutableList<String>? = null

    override fun getSkipTaskList(): List<String> {
        if (taskSkipList == null) {
            AbInitMonitor.start("lego_skiptasklist", false)
            val newList = ArrayList<String>()
            taskSkipList = newList
            val list = MapUtils7.ensureList(newList)

            // The stored set is read only while ColdBootSkipList holds no list. The empty default
            // set makes a missing key produce an empty list.
            if (ColdBootSkipList.list == null) {
                val repo = Keva.getRepo("ab_repo_cold_boot")
                val set = repo.getStringSet("coldboot_taskskiplist", HashSet())
                ColdBootSkipList.list = ArrayList(set)
            }
            val tempList = ColdBootSkipList.list!!
            list.addAll(tempList)

            // Resolved entries are appended after the cold-boot entries, and nothing removes
            // duplicates between the two sources.
            val skipList = CachedListResolver.resolveList()
            MapUtils7.ensureList(taskSkipList!!).addAll(skipList)
            AbInitMonitor.stop("lego_skiptasklist", false)
        }
        return taskSkipList!!
    }

    override fun getDelayFallbackMillis(): Long = ConfigSleepTime.fallbackDelay.value.toLong()

    override fun isBootOptGateC(): Boolean = BootOptFlags.bootOptGateC.value

    override fun getDefaultDelayMillis(): Long = ConfigSleepTime.defaultDelay.value.toLong()

    /**
     * Any non-zero mode counts as legacy, not only 1.
     */
    override fun isLegacyMode(): Boolean = LegacyModeHolder.getMode() != 0

    override fun getPreloadDelayMillis(): Long = ConfigSleepTime.preloadDelay.value.toLong()

    override fun getIdleDelayMillis(): Long = ConfigTimeouts.idleDelay.value.toLong()

    override fun getMaxConcurrentTasks(): Int = AbConfigValues.maxConcurrentTasks.value.toInt()

    override fun getTaskOptList(): String {
        // Falls back to an empty string when the setting is absent.
        return AbSettingReader.getString(application, "milo_task_opt_list", "")
    }

    override fun isSkipOnLowEnd(): Boolean = AbConfigValues.skipOnLowEnd.value

    /**
     * Returns the pluggable config only when the performance experiment service is present and
     * reports the feature enabled; in every other case it returns null.
     */
    override fun getBootFinishTaskConfig(): IBootFinishTaskConfig? {
        val spi = pluggableSpi(IPerformanceExperimentApi::class.java)
        return if (spi != null && spi.isBootFinishTaskConfigEnabled()) {
            pluggableSpi(IBootFinishTaskConfig::class.java)
        } else {
            null
        }
    }

    override fun isNoRejectOnColdBoot(): Boolean = BootOptFlags.bootOptGateF.value

    override fun isFinishTaskLimited(): Boolean = BootOptFlags.bootOptGateB.value

    override fun isDelegateOnBackground(): Boolean = AbConfigValues.delegateOnBackground.value

    override fun isNewUser(): Boolean {
        val api = StrategyApiHolder.getStrategyApi()
        return api.isNewUser()
    }

    override fun isDelegateAllBootFinish(): Boolean {
        return AbSettingReader.getBoolean(application, "milo_delegate_all_boot_finish_task_exp", false)
    }

    override fun isPriorityTaskEnabled(): Boolean = AbConfigValues.priorityTaskEnabled.value

    override fun getMaxWaitMillis(): Long = ConfigTimeouts.maxWait.value.toLong()

    override fun getSampleRate(): Float = ConfigSleepTime.sampleRate.value.toFloat()

    override fun isTaskPreloadEnabled(): Boolean = BootOptFlags.bootOptGateA.value

    override fun isTaskBootFinishPreload(): Boolean {
        return AbSettingReader.getBoolean(application, "milo_task_boot_finish_preload_exp", false)
    }

    override fun getPreloadPriority(): Int {
        val value = AbConfigValues.preloadPriority.value.toInt()
        return if (value == 0) 0 else value
    }

    override fun getColdBootDelayMillis(): Long {
        return LongConfigHolder.lazyValue.value.toLong()
    }

    // Boot-finish tasks listed for idle or background are moved to that trigger; failures keep the original type
    override fun resolveTriggerType(task: BootTask): TaskType4 {
        val type = task.type()
        // Only boot-finish tasks can be rerouted; tasks of any other type are returned unchanged.
        if (type == TaskType4.BOOT_FINISH) {
            val key = task.key()
            try {
                // The idle check needs gate F on and runs before the background check, so a key
                // found in both sets becomes IDLE.
                if (BootOptFlags.bootOptGateF.value && IdleTaskKeys.getKeys() != null &&
                    IdleTaskKeys.getKeys()!!.contains(key)
                ) {
                    return TaskType4.IDLE
                }
            } catch (e: Exception) {
            }
            val backgroundKey = task.key()
            var inBackground = false
            try {
                // Without a background key set the task keeps its type. An exception here leaves
                // inBackground false, which gives the same result.
                if (BackgroundTaskKeys.getKeys() == null) {
                    return type
                }
                inBackground = BackgroundTaskKeys.getKeys()!!.contains(backgroundKey)
            } catch (e: Exception) {
            }
            if (inBackground) {
                return TaskType4.APP_BACKGROUND
            }
        }
        return type
    }

    override fun isMonitorEnabled(): Boolean = ProcessChecker.monitorEnabled.value

    override fun isCoroutineTaskEnabled(): Boolean = AbConfigValues.coroutineTaskEnabled.value

    override fun isSerialTaskEnabled(): Boolean = AbConfigValues.serialTaskEnabled.value

    override fun isDowngradeEnabled(): Boolean = BootOptFlags.downgradeEnabled.value

    /**
     * Each call builds a new BootConfig from the same application and priority map.
     */
    fun createBootConfig(): BootConfig {
        return BootConfig(application, priorityMap)
    }

    override fun context(): Context {
        return application
    }
}
