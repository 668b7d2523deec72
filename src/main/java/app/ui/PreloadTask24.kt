/*
 * Carries one preload task through numeric states, running its action and reporting each stage
 * with timings. setState is the one path for every state change. It notifies the info's
 * stateCallback and the registered listeners, then reports create (2), execute (3) or an outcome.
 * A state accepted by VideoStateUtils.isActiveState is treated as final: entering it reports the
 * outcome with its durations, and later setState calls are ignored. execute and cancel both go
 * through setState, and cancel also completes the callback that the action returned.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import org.json.JSONObject

class PreloadTask24(val info: PreloadTaskInfo) {
    var callback: PreloadCallback19? = null
    /**
     * Starts at 1 until setState moves it. States 2 and 3 report create and execute, and 4 to 8
     * map to the outcome labels below.
     */
    var state = 1
    val listeners = ArrayList<PreloadStateListener>()
    /**
     * -1 means unset, and isTimedOut only counts time once this value is positive.
     */
    var createTime = -1L
    var executeStartTime = -1L
    /**
     * -1 means not yet computed, 0 means not exempt and 1 means exempt.
     */
    private var exemptCache = -1

    @Synchronized
    fun setState(state: Int, reason: String? = null) {
        // This checks the current state, not the new one, so a task that reached a final state
        // stays there. The lock makes the check and the update atomic for each task.
        if (VideoStateUtils.isActiveState(this.state)) {
            return
        }
        info.stateCallback?.onStateChange(state)
        this.state = state
        listeners.forEach {
            it.onStateChange(this.state)
        }
        if (this.state == 2) {
            PreloadReporter3.reportStage(
                    JSONObject().apply {
                        put("stage", "create")
                        if (info.createTimeMillis > 0) {
                            put("provider_to_create_dur", System.currentTimeMillis() - info.createTimeMillis)
                        }
                    }, info.requestId, isExempt(), info
            )
        } else if (this.state == 3) {
            // execute sets executeStartTime just before this call, so this value is the wait from
            // createTime to the start.
            val execDur = executeStartTime - createTime
            PreloadReporter3.reportStage(
                    JSONObject().apply {
                        put("stage", "execute")
                        put("create_to_execute_dur", execDur)
                    }, info.requestId, isExempt(), info
            )
        } else if (VideoStateUtils.isActiveState(this.state)) {
            // For example, createTime 1000, executeStartTime 4000 and now 9000 give waiterDur
            // 3000, totalDur 5000 and processDur 8000.
            val totalDur = System.currentTimeMillis() - executeStartTime
            val processDur = System.currentTimeMillis() - createTime
            val waiterDur = executeStartTime - createTime
            PreloadReporter3.reportFinalStage(
                    info.requestId, info,
                    when (this.state) {
                        4 -> "finish"
                        5 -> "fail"
                        6 -> "cancel"
                        7 -> "wait_timeout"
                        8 -> "execute_timeout"
                        else -> ""
                    }, reason, waiterDur, totalDur, processDur, isExempt(), PreloadHelper4.normalizeBundleVersion(
                    PageRecorder.instance.getPageInfo(CurrentActivityHolder.current())?.pageBtm)
            )
        }
    }

    fun execute() {
        executeStartTime = System.currentTimeMillis()
        setState(3)

        try {
            // The returned callback is kept so that cancel can complete it. It stays null if the
            // action throws.
            callback = info.taskAction.run(
                    ResultReporter(this)
            )
        } catch (ex: Throwable) {
            // Looks up IApplicationDependencyService. When the plugin switch is on, it is created
            // through the plugin and timed for ServiceLoadMonitor; otherwise it comes from the
            // service manager.
            val service = if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator9.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.onServiceCreated(startTime, 1, IApplicationDependencyService::class.java.name,
                        created?.javaClass?.name, created != null)
                created
            } else {
                ServiceLocator9.ensureInit()
                ServiceLocator9.serviceManager.getService(IApplicationDependencyService::class.java)
            }
            // Outside debug builds, a failing action is reported as ERR86 and swallowed unless the
            // channel is local_test. Debug builds and that channel rethrow the exception.
            if (!(service as IApplicationDependencyService).isDebug) {
                val channelService = if (MonsterPluginSwitch.isEnabled()) {
                    ServiceLocator9.ensureInit()
                    val startTime = SystemClock.elapsedRealtime()
                    val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.onServiceCreated(startTime, 1, IApplicationDependencyService::class.java.name,
                            created?.javaClass?.name, created != null)
                    created
                } else {
                    ServiceLocator9.ensureInit()
                    ServiceLocator9.serviceManager.getService(IApplicationDependencyService::class.java)
                }
                if ((channelService as IApplicationDependencyService).channel != "local_test") {
                    ErrorReporter12.report(ErrorCode12.ERR86, ex, null)
                    return
                }
            }
            throw ex
        }
    }


    /**
     * callback.onComplete runs even if setState(6) was ignored because the task had already
     * reached a final state.
     */
    fun cancel() {
        setState(6)
        callback?.onComplete()
    }

    fun isTimedOut(): Boolean {
        if (createTime > 0) {
            val now = System.currentTimeMillis()
            // The timeout falls back to 30000 ms when the config gives none. For example,
            // createTime 1000 and now 32000 is 31000 ms, so the task has timed out.
            if (now - createTime > (PreloadDispatcherHolder.getConfig().preloadConfig?.taskTimeout
                            ?: 30000)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 是否命中配置中的豁免条件，结果会被缓存
     */

    private fun isExempt(): Boolean {
        // The cached answer holds for the task's whole life, even if the config changes later.
        if (exemptCache >= 0) {
            return exemptCache == 1
        }
        PreloadDispatcherHolder.getConfig().exemptTask?.let {
            for (e in it) {
                // Entries whose three lists are all null or empty are skipped. Otherwise every
                // non-empty list must contain the task's value, and an empty list matches
                // anything. For example, types [A] with scenes [S] exempts a type A task in scene
                // S whatever its name.
                if (!e.preloadTypeList.isNullOrEmpty() || !e.preloadNameList.isNullOrEmpty() || !e.sceneList.isNullOrEmpty()) {
                    if (!e.preloadTypeList.isNullOrEmpty()) {
                        if (!e.preloadTypeList.contains(info.preloadType)) {
                            continue
                        }
                    }
                    if (!e.preloadNameList.isNullOrEmpty()) {
                        if (!e.preloadNameList.contains(info.preloadName)) {
                            continue
                        }
                    }
                    if (!e.sceneList.isNullOrEmpty()) {
                        if (!e.sceneList.contains(info.scene)) {
                            continue
                        }
                    }
                    exemptCache = 1
                    return true
                }
            }
        }
        exemptCache = 0
        return false
    }
}
