/*
 * Applies runtime performance tuning: GC thresholds, thread priority, JIT blocking, code page
 * locking and reclaiming, memory leak fixing, and string caching. Each method reads a lazily
 * loaded remote config, SDK level, or build channel. It returns early when that value is missing
 * or disabled. Otherwise it either calls a native helper directly or posts runnables to handlers
 * from ExecutorProvider. The mlock percentages and background-munlock flags are shared state
 * guarded by itemLock and odexLock, and the dynamic threshold tasks avoid double scheduling
 * through their running flags.
 */
package app.ui

import Y.ARunnableS14S0101000_4
import Y.ARunnableS1S0001000_4
import Y.ARunnableS79S0000000_4
import Y.ARunnableS87S0000000_16
import Y.AfS106S0000000_4

import android.os.Build
import android.os.Process

import com.bytedance.common.jato.JatoXL
import com.bytedance.common.jato.boost.BlackDenseRegionThresholdOpt
import com.bytedance.common.jato.boost.PrePageFaultOpt3
import com.bytedance.common.jato.boost.PrePageFaultOpt4
import com.bytedance.common.jato.boost.RSpaceLiveRatioOpt
import com.bytedance.common.jato.boost.SoftReferenceLruOpt
import com.bytedance.common.jato.boost.sched.ThreadAttrFixer
import com.bytedance.common.jato.gfx.DoFrameController
import com.bytedance.common.jato.jit.JitBlock
import com.bytedance.common.jato.memory.StringCacheOpt
import com.bytedance.common.jato.util.DeviceInfoUtils
import com.ss.android.ugc.aweme.experiment.StringCacheConfig

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

object LogConfig {
    var primaryCount: Int = 0
    var secondaryCount: Int = 0
    var tertiaryCount: Int = 0
    var active: Boolean = false

    // -1 = unknown, 1 = internal build, 0 = other
    var internalBuildState: Int = -1
    var lastTimestamp: Long = 0L
    var lastType: Int = 0
    var lastParam: Int = 0

    var ready = false


    /**
     * Percent last locked through mlockCodeItem, or -1 when nothing is tracked. It is read and
     * written only under itemLock and decides whether a relock must unlock first.
     */
    var itemMlockPercent: Int = -1


    /**
     * Same role as itemMlockPercent for odex pages, guarded by odexLock.
     */
    var odexMlockPercent: Int = -1
    /**
     * Size cap sent with the last odex lock. It is cleared to 0 together with the percent when
     * munlockCodeOdex resets.
     */
    var odexMlockMaxKb: Int = 0


    /**
     * Copy-on-write, so onFragmentChanged can iterate while other threads add listeners, without a
     * ConcurrentModificationException.
     */
    val fragmentChangeListeners: MutableList<FragmentChangeListener> = CopyOnWriteArrayList()

    fun applyBlackDenseRegionThreshold() {
        // A missing experiment value means no change at all.
        val cfg = ExperimentOptionB.option.value ?: return

        // 仅 Android 15+ 执行
        if (DeviceInfoUtils.getSdkVersion() < 35) return

        // In dynamic mode a null or empty map does nothing, and the static threshold is not
        // applied either.
        if (cfg.dynamicAdjust) {
            val map = cfg.thresholdMap
            if (!map.isNullOrEmpty()) {
                val minInterval = cfg.minInterval
                // The atomic flag lets only one threshold task be scheduled while the flag is set.
                // Repeated calls during that time do nothing.
                if (DenseRegionThresholdTask.running.compareAndSet(false, true)) {
                    val task = DenseRegionThresholdTask(
                        thresholdMap = map,
                        minInterval = minInterval,
                    )
                    PerfTaskScheduler.getInstance().schedule(task)
                }
            }
        } else {
            BlackDenseRegionThresholdOpt.setThreshold(cfg.threshold)
        }
    }

    // ---------------- R-Space Live Ratio ----------------

    fun applyRSpaceLiveRatio() {
        // The SDK window 26..34 is inclusive and checked before the config is read. For example,
        // SDK 35 returns without touching the experiment.
        if (Build.VERSION.SDK_INT !in 26..34) return
        val cfg = ExperimentOptionA.option.value ?: return

        if (cfg.dynamicAdjust) {
            val map = cfg.ratioMap
            if (!map.isNullOrEmpty()) {
                val minInterval = cfg.minInterval
                // Same single-task guard as the dense-region path, using RSpaceLiveRatioTask's own
                // flag.
                if (RSpaceLiveRatioTask.running.compareAndSet(false, true)) {
                    val task = RSpaceLiveRatioTask(
                        ratioMap = map,
                        minInterval = minInterval,
                    )
                    PerfTaskScheduler.getInstance().schedule(task)
                }
            }
        } else {
            RSpaceLiveRatioOpt.setRatio(cfg.ratio)
        }
    }

    // ---------------- Assem Serial Priority ----------------

    fun applyAssemSerialPriority() {
        if (PerfFlags.assemSerialPriority.value == false) return

        // The priority is applied only to a thread already recorded in ThreadInfoRegistry under
        // this name.
        val model = ThreadInfoRegistry.threadModels["assem-serial-t"] ?: return
        try {
            // Uses the recorded tid and raw nice value. Any exception is swallowed, so a failed
            // priority change never reaches the caller.
            JatoXL.setPriority(model.tid, model.rawNice)
        } catch (_: Exception) {
            // 静默处理
        }
    }

    // ---------------- Mem Leak Auto-Fix ----------------

    fun applyMemLeakAutoFix() {
        // Needs both the remote config and the application. All leak thresholds are copied from
        // the config into the builder below.
        val cfg = MemLeakSettings.config.value ?: return
        val app = AppContextProvider.getApplication()

        val builder = MemLeakConfigBuilder().apply {
            leakFixMinInterval = cfg.fixLeakMinInterval
            memoryUsageThreshold = cfg.memoryUsageThreshold
            objectLeakCountThreshold = cfg.objectLeakCountThreshold
            objectLeakTimeThreshold = cfg.objectLeakTimeThreshold
            replaceLeakObjectWithNull = cfg.replaceLeakObjectWithNull
            fixActivityLeak = cfg.fixActivityLeak
            fixFragmentLeak = cfg.fixFragmentLeak
            executor = ExecutorHolder.getExecutor()
        }
        // Locking the class object serialises initialisation. Once initialized is set, any later
        // call throws, so this method may run only once per process.
        synchronized(MemoryLeakAutoFixer::class.java) {
            val initialized = MemoryLeakAutoFixer.initialized
            if (initialized.get()) {
                throw IllegalStateException(
                    "MemoryLeakAutoFixer already initialized. getInstance() should be used to access the instance."
                )
            }
            if (MemoryLeakAutoFixer.instance == null) {
                MemoryLeakAutoFixer.instance = builder.build()
                initialized.set(true)
            }
        }
        val fixer = MemoryLeakAutoFixer.getInstance()

        val handler = fixer.leakHandler
        // Each enabled detector shares one LeakCallback wrapping the fixer's handler. When both
        // flags are off, the list is empty.
        val detectorList: List<ActionCallback6> = mutableListOf<ActionCallback6>().apply {
            val leakCb = LeakCallback(handler)
            if (fixer.activityEnabled) add(LeakActivityDetector(app, leakCb))
            if (fixer.fragmentEnabled) add(LeakFragmentDetector(app, leakCb, fixer.leakNames))
        }

        // The started flag keeps detectors from being registered twice on the handler. Each
        // detector is executed before it is added.
        if (!handler.started) {
            handler.registry = LeakRegistry()
            detectorList.forEach { det ->
                det.execute()
                handler.detectors.add(det)
            }
            handler.started = true
        }
        // The fixer is scheduled on its own scheduler even when no detectors were added.
        fixer.scheduler.schedule(fixer)
    }

    fun scheduleOptimizerFinish(startDelay: Long) {
        // The boot-finish trigger fires at once if registered. The runnable follows after
        // startDelay ms.
        EasyTaskManager.triggers[TriggerType3.TASK_BOOT_FINISH]?.fire()
        ViewUtils2.postDelayedToHandler(
            startDelay, ExecutorProvider.getHandler(), ARunnableS79S0000000_4(53)
        )
    }

    fun scheduleWarmupTasks(startDelay: Long) {
        // Both tasks go to the same handler, with A queued immediately and B after startDelay ms.
        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), WarmupTaskA())
        ViewUtils2.postDelayedToHandler(startDelay, ExecutorProvider.getHandler(), WarmupTaskB())
    }

    fun boostPerfLock(startDelay: Long) {
        // Same as acquirePerfLock with aggressive set to true.
        acquirePerfLock(startDelay, true)
    }

    fun acquirePerfLock(startDelay: Long, aggressive: Boolean) {
        // The tid is taken on the calling thread here, because the posted tasks run on the
        // handler's thread.
        val tid = Process.myTid()
        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), PerflockTaskA(aggressive, tid))
        ViewUtils2.postDelayedToHandler(
            startDelay, ExecutorProvider.getHandler(), PerflockTaskB(aggressive, tid)
        )
        // The extra delayed scheduling happens only when the feature flag is on.
        if (FeatureFlags127.isEnabled()) DelayUtils.schedule(startDelay)
    }

    fun enableJitBlock() {
        // Enabling and blocking are always set. A level or timeout of -1 keeps JitBlock's own
        // setting.
        JitBlock.enabled = true
        JitBlock.setBlocking(true)
        val level = JitBlockLevelHolder.level
        if (level != -1) JitBlock.setBlockLevel(level)
        val timeout = JitTimeoutHolder.timeout
        // The timeout holder's value must be non-null, since the `!!` throws otherwise.
        if (timeout.value!!.toLong() != -1L) JitBlock.setBlockTimeout(timeout.value!!.toLong())
    }

    fun applyJitBlockTimeout() {
        val timeout2 = JitTimeoutHolder2.delay
        // A positive delay posts runnable 66 after that many ms. Zero or negative posts runnable
        // 67 at once, both on the secondary handler.
        if (timeout2.value!!.toLong() > 0L) {
            ViewUtils2.postDelayedToHandler(
                timeout2.value!!.toLong(),
                ExecutorProvider.getSecondaryHandler(),
                ARunnableS79S0000000_4(66)
            )
        } else {
            ViewUtils2.postToHandler(
                ExecutorProvider.getSecondaryHandler(),
                ARunnableS79S0000000_4(67)
            )
        }
    }

    // lazy flag, -1 = unknown, 1 = internal build, 0 = other
    fun isInternalBuild(): Boolean {
        // Cached after the first call. For example, channel "monkey" stores 1 and returns true,
        // while any unlisted channel stores 0 and returns false.
        if (internalBuildState == -1) {
            internalBuildState = when {
                StringUtils8.isEqual(AppContextHolder7.channel, "local_test") -> 1
                StringUtils8.isEqual(AppContextHolder7.channel, "lark_inhouse") -> 1
                StringUtils8.isEqual(AppContextHolder7.channel, "monkey") -> 1
                StringUtils8.isEqual(AppContextHolder7.channel, "rhea") -> 1
                else -> 0
            }
        }
        return internalBuildState == 1
    }

    fun resetSubpageJitOptions() {
        // The trace begin and end bracket the comparison and option push under the same label.
        CoreTrace.begin("OptimizerHelper@3f44.resetSubpageJitOptions\$1L")
        val previous = JitCompilerConfigHolder.getConfig()
        val current = JitCompilerConfigHolder.instance
        // New options are pushed only when the current config differs from the one getConfig
        // reports.
        if (previous != current) {
            JatoXL.setJitOptions(
                current.compileThreshold,
                current.warmupThreshold, current.osrThreshold,
                current.priorityThreadWeight, current.invokeTransitionWeight
            )
        }
        CoreTrace.end("OptimizerHelper@3f44.resetSubpageJitOptions\$1L")
    }

    val itemLock = Any()
    fun mlockCodeItem(level: Int) {
        // Non-positive levels are ignored. Lowering the level unlocks first: with 30 locked, a
        // call with 20 unlocks and then locks 20. A call with 50 just locks 50.
        if (level <= 0) return
        synchronized(itemLock) {
            if (itemMlockPercent > 0 && level < itemMlockPercent) {
                PrePageFaultOpt3.munlockCodeItem()
            }
            itemMlockPercent = level
            PrePageFaultOpt3.mlockCodeItem(level)
        }
    }

    val odexLock = Any()
    fun mlockCodeOdex(level: Int, maxKb: Int) {
        // Same rule as mlockCodeItem, and maxKb is stored with the level.
        if (level <= 0) return
        synchronized(odexLock) {
            if (odexMlockPercent > 0 && level < odexMlockPercent) {
                PrePageFaultOpt4.munlockCodeOdex()
            }
            odexMlockPercent = level
            odexMlockMaxKb = maxKb
            PrePageFaultOpt4.mlockCodeOdex(level, maxKb)
        }
    }

    fun munlockCodeItem(resetFlag: Boolean) {
        synchronized(itemLock) {
            // Nothing happens unless a lock is tracked. Without resetFlag the percent stays, so
            // later calls unlock again and a lower mlock still unlocks first.
            if (itemMlockPercent > 0) {
                PrePageFaultOpt3.munlockCodeItem()
                if (resetFlag) {
                    itemMlockPercent = -1
                }
            }
        }
    }

    fun munlockCodeOdex(resetFlag: Boolean) {
        synchronized(odexLock) {
            if (odexMlockPercent > 0) {
                PrePageFaultOpt4.munlockCodeOdex()
                // Resetting to -1 means the next mlockCodeOdex locks without unlocking first.
                if (resetFlag) {
                    odexMlockPercent = -1
                    odexMlockMaxKb = 0
                }
            }
        }
    }

    fun scheduleDexPreload(taskCode: Int) {
        // The caller's taskCode is passed into the posted runnable.
        ViewUtils2.postToHandler(
            ExecutorProvider.getHandler(),
            ARunnableS14S0101000_4(taskCode, 2)
        )
    }

    /* 注册 Fragment 切换监听 */
    fun addFragmentListener(listener: FragmentChangeListener) {
        fragmentChangeListeners.add(listener)
    }

    var itemBgMunlockRegistered = false
    fun munlockItemInBackground() {
        // The flag is set under itemLock, so only the first call subscribes. The subscription
        // itself happens outside the lock.
        synchronized(itemLock) {
            if (itemBgMunlockRegistered) return
            itemBgMunlockRegistered = true
        }
        ActivityStack3.getInstance().getAppStateEvents().subscribe(AfS106S0000000_4(4))
    }

    var odexBgMunlockRegistered = false
    fun munlockOdexInBackground() {
        synchronized(odexLock) {
            if (odexBgMunlockRegistered) return
            odexBgMunlockRegistered = true
        }
        ActivityStack3.getInstance().getAppStateEvents().subscribe(AfS106S0000000_4(5))
    }

    fun reportPerflockEvent(type: Int, params: String, success: Boolean) {
        // Reporting happens only when the perflock level is positive. Any Throwable while building
        // or sending the event is swallowed.
        if (PerflockLevelHolder.level <= 0) return
        try {
            EventLogger13.trackEventJson(
                "framework_perflock_report",
                JSONObject().apply {
                    put("success", success)
                    put("type", type)
                    put("params", params)
                    put("extend_boost", PerflockExtendBoostAb.value)
                    put("qualcomm_untrusted_fix", PerflockQualcommFlag.enabled)
                }
            )
        } catch (_: Throwable) {
            // 吞掉所有异常
        }
    }

    fun fixThreadAttrInherited() {
        if (!JatoXL.isInited()) return
        if (ThreadAttrAbHolder.enabled.value == false) return

        // Needs JatoXL initialised and the switch not false. The inherited fix wins over the
        // non-inherited one, and when neither is true nothing runs.
        when {
            ThreadAttrAbHolder.inheritFix.value == true ->
                ThreadAttrFixer.nativeFixThreadAttrInherited(true)

            ThreadAttrAbHolder.nonInheritFix.value == true ->
                ThreadAttrFixer.nativeFixThreadAttrInherited(false)
        }
    }

    fun configureSoftReferenceLru() {
        // Requires SDK 26..36 inclusive and a positive column-count setting before the config is
        // read.
        if (Build.VERSION.SDK_INT !in 26..36) return
        if (ColumnCountConfig.setting() <= 0) return

        val cfg = SoftReferenceLruHolder.config.value ?: return
        val interval = cfg.lruSoftInterval
        SoftReferenceLruOpt.configure(cfg.lruSoftEpoch, interval)
    }

    fun scheduleCodeReclaim() {
        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), ARunnableS79S0000000_4(60))
    }

    /* ========== DoFrame 任务 ========== */
    var frameBoostCount: Int = 0

    fun scheduleFrameBoost(delayMs: Long) {
        // The frame mode is set and the counter bumped at scheduling time, not when DoFrameTask
        // runs.
        DoFrameController.mode = 3
        frameBoostCount++
        ViewUtils2.postDelayedToHandler(delayMs, ExecutorProvider.getHandler(), DoFrameTask())
    }

    fun scheduleDelayedDexReclaim(delay: Long) {
        // The reclaim task is queued at once, and the follow-up runnable after delay ms.
        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), DexReclaimTask())

        // 延迟触发
        ViewUtils2.postDelayedToHandler(delay, ExecutorProvider.getHandler(), ARunnableS79S0000000_4(54))
    }

    fun applyPrePageFaultConfig() {
        // Internal builds skip this. This path calls JatoXL's own mlock and background munlock, so
        // itemMlockPercent and itemBgMunlockRegistered stay untouched.
        if (isInternalBuild()) return
        val cfg = PrePageFaultSettings.prePageFaultSetting.value ?: return

        cfg.dexReclaimPercent.takeIf { it > 0 }?.let { JatoXL.reclaimCodeItem(it) }
        cfg.dexMunlockInBg.takeIf { it }?.let { JatoXL.munlockInBackground() }
        cfg.dexMlockPercent.takeIf { it > 0 }?.let { JatoXL.mlockCodeItem(it) }
    }

    // ---------- applyLaunchItemReclaim() ----------

    fun applyLaunchItemReclaim() {
        val cfg = LaunchItemReclaimHolder.config.value ?: return
        // Requires a positive enableWhen. The SDK window applies only when the limit is positive:
        // with limit 33, SDK 34 and SDK 23 both return, and with limit 0 any SDK passes.
        if (cfg.enableWhen <= 0) return

        val threshold = LaunchReclaimSdkLimit.maxSdkVersion()
        if (threshold > 0) {
            val androidSdk = DeviceInfoUtils.getSdkVersion()
            // androidSdk < 24 或 > threshold 则跳过
            if (androidSdk !in 24..threshold) return
        }

        cfg.reclaimPercent.takeIf { it > 0 }?.let { JatoXL.reclaimCodeItemV3(it) }
        // Goes through this object's helpers, so the tracked percent and the one-time background
        // registration apply.
        cfg.mlockPercent.takeIf { it > 0 }?.let { mlockCodeItem(it) }
        cfg.mUnlockInBg.takeIf { it }?.let { munlockItemInBackground() }
    }

    // ---------- applyLaunchOdexReclaim() ----------

    fun applyLaunchOdexReclaim() {
        val cfg = LaunchDexReclaimHolder.config.value ?: return
        // Same gating as the item path, but without an SDK window.
        if (cfg.enableWhen <= 0) return

        cfg.reclaimPercent.takeIf { it > 0 }?.let { JatoXL.reclaimCodeOdexV4(it) }
        cfg.mlockPercent.takeIf { it > 0 }?.let { mlockCodeOdex(it, cfg.mlockMaxKb) }
        cfg.mUnlockInBg.takeIf { it }?.let { munlockOdexInBackground() }
    }

    fun scheduleSecondaryDexTask() {
        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), ARunnableS79S0000000_4(57))
    }

    fun scheduleThreadAffinity() {
        // The caller's tid is captured here and handed to the posted runnable.
        val tid = Process.myTid()

        ViewUtils2.postToHandler(ExecutorProvider.getHandler(), ARunnableS1S0001000_4(tid, 14))

        if (FeatureFlags127.isEnabled()) {
            ViewUtils2.postToHandler(ExecutorProvider.getHandler(), ARunnableS87S0000000_16(10))
        }
    }

    fun applyStringCacheConfig(disableLazyFlag: Boolean) {
        // 仅当 disableLazyFlag 与实验位一致时继续执行
        val dynamicLazy = StringCacheTaskTypeAbHolder.lazyValue.value

        // A call whose flag differs from the experiment's current value does nothing.
        if (disableLazyFlag != dynamicLazy) return

        val remoteCfg: StringCacheConfig? =
            StringCacheSettings.config.value

        // Null when there is no remote config. Otherwise it is merged with the local headerNames
        // defaults.
        val headerA: Array<String>? = remoteCfg?.mergeDefault(StringCacheSettings.headerNames)
        val headerB: Array<String>? = StringCacheHolderB.config.value
            ?.mergeDefault(StringCacheHolderB.defaults)
        val headerC: Array<String>? = StringCacheHolderC.config.value
            ?.mergeDefault(StringCacheHolderC.defaults)
        val useCache: Boolean = StringCacheUseFlag.enabled.value

        // 如果全部为 false / null 则直接返回
        if (!useCache && headerA == null && headerB == null && headerC == null) return

        StringCacheOpt.init(useCache, headerB, headerA, headerC)
    }

    fun scheduleOptimizerFinish2(startDelay: Long) {
        // Records the event first, then posts on the main dispatcher's handler instead of
        // ExecutorProvider's.
        ReportManager.getInstance().record("optimizer_helper")
        ViewUtils2.postDelayedToHandler(
            startDelay, MainDispatcherHolder.instance.handler, ARunnableS79S0000000_4(52)
        )
    }

    /* ---------- Fragment 调度 ---------- */
    var currentFragment: String = ""
    val fragmentListenerQueue: LinkedList<String> = LinkedList()

    fun onFragmentChanged(fragmentName: String) {
        // Listeners receive the previous and the new name. currentFragment is updated even when
        // the debug flag is off, so the first notification reports the initial value as previous.
        if (FragmentDebugFlag.isEnabled()) {
            fragmentChangeListeners.forEach { it.onFragmentChange(currentFragment, fragmentName, false) }
        }
        currentFragment = fragmentName
    }

    fun scheduleJitOptionReset(delayMs: Long) {
        // Nothing is scheduled when the configs match. Otherwise one runnable is queued at once
        // and another after delayMs.
        if (JitCompilerConfigHolder.getConfig() != JitCompilerConfigHolder.instance) {
            ViewUtils2.postToHandler(ExecutorProvider.getHandler(), ARunnableS79S0000000_4(55))
            ViewUtils2.postDelayedToHandler(
                delayMs,
                ExecutorProvider.getHandler(),
                ARunnableS79S0000000_4(71)
            )
        }
    }
}
