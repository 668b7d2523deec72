package Y

import app.ui.TraceSession
import app.ui.DeferredValue2
import app.ui.EncodedText
import app.ui.TaskSchedulerLog
import app.ui.ViewInitFlag
import app.ui.TaskSchedulingStore
import app.ui.TaskSchedulingPrefs
import app.ui.CommitTaskQueues
import app.ui.GcBlocker
import app.ui.FrameScheduler
import app.ui.StringBuilderUtils
import app.ui.FeedTotalTrigger
import app.ui.DeviceFlags2
import app.ui.JavaDeteriorationSizeSetting
import app.ui.NativeDeteriorationSizeSetting
import app.ui.ThreadBoostStrategyFactory
import app.ui.JatoThreadController
import app.ui.BoostStartedFlag
import app.ui.ThreadBoostControllerHolder
import app.ui.ThreadBoostSettings
import app.ui.SystemLaunchBoostSettings
import app.ui.ThreadBoostSettings2
import app.ui.ThreadBoostProxy
import app.ui.SlideEnabled
import app.ui.AbInitMonitor
import app.ui.ApplicationProvider
import app.ui.TraceLogger
import app.ui.LatencyMonitor
import app.ui.PerformanceTracer
import app.ui.ConfigFileWriter
import app.ui.ExceptionFilter
import app.ui.EventBus5
import app.ui.LowMemoryAppKiller
import app.ui.FileReaderWrapper
import app.ui.ViewUtils5
import app.ui.EventReporter36
import app.ui.StoryServiceDelegate
import app.ui.AppContextHolder20
import app.ui.ActivityManagerProxy

import android.app.ActivityManager
import android.os.Debug

import com.bytedance.common.jato.memory.MemoryDeterioration
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sliver.Sliver
import com.bytedance.sliver.SliverAllThreadSupport
import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs
import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.util.Collections

import kotlin.jvm.internal.AFwS223S0000000_4

import org.json.JSONObject

open class ARunnableS3S1000000_4(@JvmField val taskId: Int): Runnable {
    companion object {
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun JatoXL5588(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("JatoXL@558d.stopBlockGc$1")
            try {
                GcBlocker.getInstance().stopBlockGc(r.param)
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("JatoXL@558d.stopBlockGc$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun SliverFF93(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("SliverAllThreadSupport@19ed.dumpAll$1")
            try {
                r.dumpAll()
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("SliverAllThreadSupport@19ed.dumpAll$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun DiagnosisFCB9(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener$2$1\$onEnter$1")
            try {
                DiagnosisDropFrameMonitorTask.onSceneChanged(r.param,"")
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener$2$1\$onEnter$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun FirstFeed2855(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("FirstFeedMemoryInfoReporter@285b.updateMemoryInfo$1")
            try {
                r.updateMemoryInfo()
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("FirstFeedMemoryInfoReporter@285b.updateMemoryInfo$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun CombineA548(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("CombineLiveSettingRequest@a548.doUpdateSettingV2$1$1")
            try {
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSettingsProvider()?.getSettingsManager()?.updateSettings(r.param)
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("CombineLiveSettingRequest@a548.doUpdateSettingV2$1$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun ChoreographerUtils308A(r: ARunnableS3S1000000_4) {
            val event = r.param
            TraceLogger.begin("ChoreographerUtils@308a.postToCommit\$2L")
            val list = CommitTaskQueues.queues[event]
            while (list != null && list.isNotEmpty()) {
                val runnable = list.poll()
                runnable?.run()
            }
            TraceLogger.end("ChoreographerUtils@308a.postToCommit\$2L")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun Watcherf5d8(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("Watcher@f5d8.postEnd$1")
            try {
                PerformanceTracer.onEnd(r.param)
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("Watcher@f5d8.postEnd$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun DiagnosisBC0A2(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("DiagnosisDropFrameMonitorTask@bc0a.init$2$1")
            try {
                DiagnosisDropFrameMonitorTask.onSceneChanged(r.param,"")
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("DiagnosisDropFrameMonitorTask@bc0a.init$2$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun DiagnosisBC0A3(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("DiagnosisDropFrameMonitorTask@bc0a.init\$pausedObserver$1$1")
            try {
                DiagnosisDropFrameMonitorTask.onSceneChanged(r.param,"")
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("DiagnosisDropFrameMonitorTask@bc0a.init\$pausedObserver$1$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun DoFrame53C3(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("DoFrameBalancer@53c3.stop$1")
            try {
                FrameScheduler.cancelTask(r.param)
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("DoFrameBalancer@53c3.stop$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun Task5BE7(r: ARunnableS3S1000000_4) {
            val json = r.param
            TraceLogger.begin("TaskSchedulingAnalyzer@5be7.init\$1L")
            synchronized(TaskSchedulingStore.lock) {
                TaskSchedulerLog.logTask("TaskSchedulingAnalyzer begin init")
                val tmpFeatureUsageMap = HashMap<String, Int>()
                try {
                    val root = JSONObject(json)
                    val types = root.keys()
                    while (types.hasNext()) {
                        val type = types.next()
                        val featureMap: JSONObject = root[type] as? JSONObject ?: continue
                        val features = featureMap.keys() ?: continue
                        while (features.hasNext()) {
                            val feature = features.next()
                            tmpFeatureUsageMap[StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(type).append('-').append(feature))] = JSONObjectProtectorUtils.getInt(featureMap, feature)
                        }
                    }
                } catch (e: Exception) {
                    val message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TaskSchedulingAnalyzer parse json failed: ").append(e.message))
                    TaskSchedulerLog.logger?.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TaskScheduler | ").append(message)))
                    ViewUtils5.logException(e)
                }
                TaskSchedulingStore.featureConfigMap.clear()
                TaskSchedulingStore.featureConfigMap.putAll(tmpFeatureUsageMap)
                TaskSchedulingStore.recordCount = TaskSchedulingPrefs.getPrefs().getInt("key_record_count", 0)
                TaskSchedulingStore.sessionId = TaskSchedulingPrefs.getPrefs().getString("key_session_id", "")
                for (key in TaskSchedulingStore.featureConfigMap.keys) {
                    var valueArray: ArrayList<Int>
                    TaskSchedulingStore.featureUsageMap.put(key,
                            try {
                                valueArray =
                                        (TaskSchedulingPrefs.getPrefs()
                                                        .getString(key, "")
                                                        .split(",")
                                                        .map { dimension -> CastIntegerProtector.parseInt(dimension) })
                                                as ArrayList<Int>
                                // Pad with zeros or drop the oldest entries to match the record count
                                if (valueArray.size < TaskSchedulingStore.recordCount) {
                                    for (j in 1..(TaskSchedulingStore.recordCount - valueArray.size)) {
                                        valueArray.add(0)
                                    }
                                } else if (valueArray.size > TaskSchedulingStore.recordCount) {
                                    for (j in 1..(valueArray.size - TaskSchedulingStore.recordCount)) {
                                        valueArray.removeAt(0)
                                    }
                                }
                                valueArray
                            } catch (e: Exception) {
                                valueArray = ArrayList(Collections.nCopies(TaskSchedulingStore.recordCount, 1))
                                valueArray
                            })
                    TaskSchedulerLog.logTask(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TaskSchedulingAnalyzer featureUsageMap key: ").append(key).append(" value: ").append(TaskSchedulingStore.featureUsageMap.get(key))))
                }
            }
            TraceLogger.end("TaskSchedulingAnalyzer@5be7.init\$1L")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun FypAvatarA6DD(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("FypAvatarStoryPreloader@a6dd.preloadStory$1")
            try {
                if ((DeferredValue2.preloadDelay.value as Number).toInt() > 0) {
                    Thread.sleep((DeferredValue2.preloadDelay.value as Number).toInt().toLong())
                }
                StoryServiceDelegate.instance.deleteStory(r.param)
            } catch (ignored: Throwable) {
            }
            TraceLogger.end("FypAvatarStoryPreloader@a6dd.preloadStory$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun LowMemory69E0(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("LowMemoryAppKillSelf@69e0.killProcess$2")
            try {
                if (!LowMemoryAppKiller.shouldSkipKill(ApplicationProvider.getApplication())) {
                    LowMemoryAppKiller.killProcess(ApplicationProvider.getApplication(), r.param)
                }
            } catch (ignored: Throwable) {
            }
            TraceLogger.end("LowMemoryAppKillSelf@69e0.killProcess$2")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun ThreadBoost627(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("ThreadBoostStrategyManager@627.startThreadBoost$1")
            try {
                r.startThreadBoost()
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("ThreadBoostStrategyManager@627.startThreadBoost$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun ThreadBoost6272(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("ThreadBoostStrategyManager@627.stopThreadBoost$1")
            try {
                when (r.param) {
                    "SystemLaunchStage" -> {
                        if (SystemLaunchBoostSettings.enabled.value as Boolean) {
                            ThreadBoostProxy.instance.stopBoost(r.param)
                        }
                    }
                    "OnPageSelectedStage" -> {
                        if (ThreadBoostSettings2.enabled.value as Boolean) {
                            ThreadBoostProxy.instance.stopBoost(r.param)
                        }
                    }
                    "AllStage" -> {
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.tryHandle(e)) {
                    throw e
                }
            }
            TraceLogger.end("ThreadBoostStrategyManager@627.stopThreadBoost$1")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun StartupJank3E83(r: ARunnableS3S1000000_4) {
            val event = r.param
            TraceLogger.begin("StartupJankOptEntry@3e83.onStartupJankStart\$3L")
            LatencyMonitor.onStartupJankStart((event))
            TraceLogger.end("StartupJankOptEntry@3e83.onStartupJankStart\$3L")
        }
        @JvmStatic
        @Suppress("Unused", "RedundantSuppression")
        fun ColdBoot5929(r: ARunnableS3S1000000_4) {
            TraceLogger.begin("ColdBootTaskLogger@5929.reportResetCoreReasonV2$1")
            try {
                val metric = JSONObject()
                val metricDetail = JSONObject()

                metricDetail.put(r.param, 1)
                metric.put("metric", metricDetail)
                EventReporter36.monitorEvent("cold_boot_reset_core_reason_name_v2", null, metric)
            } catch (e: Throwable) {
            }
            TraceLogger.end("ColdBootTaskLogger@5929.reportResetCoreReasonV2$1")
        }
    }
    @JvmField
    var param: String = "optimize_firstonlayout"

    constructor(param: String, taskId: Int) :
            this(taskId) {
        this.param = param
    }


    fun dumpAll() {
        if (!SliverAllThreadSupport.dumpHeader(param)) {
            return
        }
        for (group in SliverAllThreadSupport.threadGroups) {
            synchronized(group) {
                val writer = try {
                    BufferedWriter(ConfigFileWriter(param, true))
                } catch (t: Throwable) {
                    // Skip this group when the dump file cannot be opened
                    return@synchronized
                }
                try {
                    for (thread in group.threads) {
                        val threadPeer = Sliver.getThreadPeer(thread)
                        if (threadPeer != 0L) {
                            writer.write(
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder().append(
                                        "# thread_info:"
                                    )
                                        .append(
                                            SliverAllThreadSupport.nGetThreadId(
                                                threadPeer
                                            )
                                        ).append(":")
                                        .append(thread.name).append("\n")
                                )
                            )
                        }
                    }
                    writer.flush()
                } catch (t: Throwable) {
                }
                try {
                    writer.close()
                } catch (ignored: IOException) {
                }
            }
        }
        for (group in SliverAllThreadSupport.threadGroups) {
            group.dump(param)
        }
    }

    fun updateMemoryInfo() {
        try {
            if (DeviceFlags2.javaDeteriorationEnabled.value as Boolean) {
                if (FeedTotalTrigger.javaBuffer == null) {
                    FeedTotalTrigger.javaBuffer = ByteArray((JavaDeteriorationSizeSetting.size.value as Number).toInt())
                }
            }

            if (DeviceFlags2.nativeDeteriorationEnabled.value as Boolean) {
                if (FeedTotalTrigger.nativeAddress == null) {
                    ViewInitFlag.ensureInitialized()
                    FeedTotalTrigger.nativeAddress = MemoryDeterioration.mallocMemory((NativeDeteriorationSizeSetting.size.value as Number).toInt())
                }
            }

            val activityManager = ViewUtils5.getSystemService(AppContextHolder20.getContext(), "activity") as ActivityManager
            val info = ActivityManager.MemoryInfo()
            ActivityManagerProxy.getMemoryInfo(activityManager, info, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu8d43H3icRv3hKZgZBosMq6Me5Px545Wq4S/17qFBwRX6p0uEtNg==", null))
            val availableMemory = info.availMem
            // Allocated memory for our app
            val allocatedMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
            // Allocated memory for Native
            val nativeMemory = Debug.getNativeHeapSize()

            val gcCount = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.gc-count"))
            val blockingGcCount = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-count"))
            // GC 次数
            TraceSession.getInstance().recordMemory(
                gcCount, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_gc_count")
                )
            )
            // GC 阻塞次数
            TraceSession.getInstance().recordMemory(
                blockingGcCount, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_blocking_gc_count")
                )
            )
            if (param == "feed_total"
            ) {
                gcCount.let {
                    AbInitMonitor.recordValue(
                        it,
                        "gc_count",
                        true
                    )
                }
                blockingGcCount.let {
                    AbInitMonitor.recordValue(
                        it,
                        "blocking_gc_count",
                        true
                    )
                }
            }

            val pid = android.os.Process.myPid()
            val stats = BufferedReader(FileReaderWrapper("/proc/$pid/task/$pid/stat"), 100).readLine()
            val sysStats = stats.split(" ".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            val minor_fault: Long = CastLongProtector.parseLong(sysStats[9])
            val major_fault: Long = CastLongProtector.parseLong(sysStats[11])
            // 剩余 内存
            TraceSession.getInstance().recordMemory(
                availableMemory, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_available_memory")
                )
            )
            // java占用内存
            TraceSession.getInstance().recordMemory(
                allocatedMemory, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_java_heap")
                )
            )
            // native占用内存
            TraceSession.getInstance().recordMemory(
                nativeMemory, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_native_heap")
                )
            )
            // Minor page faults
            TraceSession.getInstance().recordMemory(
                minor_fault, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_minor_fault")
                )
            )
            // Major page faults
            TraceSession.getInstance().recordMemory(
                major_fault, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(
                        param
                    ).append("_major_fault")
                )
            )
            if (param == "feed_total"
            ) {
                availableMemory.let {
                    AbInitMonitor.recordValue(
                        it, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            param
                        ).append("_available_memory")
                    ), true)
                }
                allocatedMemory.let {
                    AbInitMonitor.recordValue(
                        it, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            param
                        ).append("_java_heap")
                    ), true)
                }
                nativeMemory.let {
                    AbInitMonitor.recordValue(
                        it, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            param
                        ).append("_native_heap")
                    ), true)
                }
                minor_fault.let {
                    AbInitMonitor.recordValue(
                        it, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            param
                        ).append("_minor_fault")
                    ), true)
                }
                major_fault.let {
                    AbInitMonitor.recordValue(
                        it, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(
                            param
                        ).append("_major_fault")
                    ), true)
                }

                TraceSession.getInstance().recordMemory(FeedTotalTrigger.javaBuffer?.size?.toLong() ?: 0L, "deterioration_size")
                FeedTotalTrigger.javaBuffer = ByteArray(0)
                if (FeedTotalTrigger.nativeAddress != null) {
                    MemoryDeterioration.freeMemory(FeedTotalTrigger.nativeAddress!!)
                    FeedTotalTrigger.nativeAddress = null
                }
            }
        } catch(e: Exception) {
            ViewUtils5.logException(e)
        }
    }

    fun startThreadBoost() {
        when (param) {
            "AllStage" -> if (ThreadBoostSettings.enabled.value as Boolean) {
                if (!BoostStartedFlag.started.get()) {
                    ThreadBoostControllerHolder.controller = JatoThreadController()
                    BoostStartedFlag.started.set(true)
                }
                EventBus5.registerStrategy(param, ThreadBoostStrategyFactory.create(ThreadBoostSettings.configs.value as ThreadBoostConfigs))
                ThreadBoostProxy.instance.startBoost(param)
                ThreadBoostProxy.instance.scheduleStopBoost(param)
            }
            "OnPageSelectedStage" -> if (ThreadBoostSettings2.enabled.value as Boolean) {
                EventBus5.registerStrategy(param, ThreadBoostStrategyFactory.create(ThreadBoostSettings2.configs.value as ThreadBoostConfigs))
                ThreadBoostProxy.instance.startBoost(param)
                (SlideEnabled.pendingCallbacks as ArrayList<Any?>).add(AFwS223S0000000_4.`get$arr$`(53))
            }
            "SystemLaunchStage" -> if (SystemLaunchBoostSettings.enabled.value as Boolean) {
                EventBus5.registerStrategy(param, ThreadBoostStrategyFactory.create(SystemLaunchBoostSettings.configs.value as ThreadBoostConfigs))
                ThreadBoostProxy.instance.startBoost(param)
                ThreadBoostProxy.instance.scheduleStopBoost(param)
            }

        }
    }

    override fun toString(): String {
        return "${taskId}_${super.toString()}"
    }

    final override fun run() {
        when (taskId) {
            0 -> JatoXL5588(this)
            1 -> SliverFF93(this)
            2 -> DiagnosisFCB9(this)
            3 -> FirstFeed2855(this)
            4 -> CombineA548(this)
            5 -> ChoreographerUtils308A(this)
            6 -> Watcherf5d8(this)
            7 -> DiagnosisBC0A2(this)
            8 -> DiagnosisBC0A3(this)
            9 -> DoFrame53C3(this)
            10 -> Task5BE7(this)
            11 -> FypAvatarA6DD(this)
            12 -> LowMemory69E0(this)
            13 -> ThreadBoost627(this)
            14 -> ThreadBoost6272(this)
            15 -> StartupJank3E83(this)
            16 -> ColdBoot5929(this)
            else -> {}
        }
    }
}
