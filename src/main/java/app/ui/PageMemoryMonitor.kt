/*
 * Tracks memory per page between entry and exit. startSampling snapshots the Java heap, the ART
 * allocation and blocking-GC counters, the native heap and page-fault counts into a
 * PageMemorySampler. stopSampling takes the same readings again and builds a PageMemoryReport of
 * deltas, peaks and per-second rates. Samplers pass between the two calls through activeSamplers,
 * keyed by the page's full class name, so stopSampling must receive the name that startSampling
 * stored. Both calls post work to samplerHandler; when PageMemoryCostSwitch is on, each also times
 * itself and reports that cost on ExecutorHolder's executor.
 */
package app.ui

import Y.ReportRunnable
import Y.SamplerRunnable
import android.os.Debug
import android.os.HandlerThread
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * 页面内存监控中心。
 * 在页面进入和退出时采集内存数据，页面停留时间过短时丢弃本次监控事件。
 */
object PageMemoryMonitor {
    // 最短停留时长（毫秒），同时作为延迟采样任务的投递延迟
    @JvmField
    var sampleDelayMillis: Long = 10000L

    @JvmField
    var enabled: Boolean = false
    /**
     * When this flag or either of the two below is true, startSampling posts the new sampler to
     * samplerHandler as a SamplerRunnable with argument 15 instead of putting it into
     * activeSamplers.
     */
    @JvmField
    var threadStatsEnabled: Boolean = false
    @JvmField
    var gcStatsEnabled: Boolean = false
    @JvmField
    var artStatsEnabled: Boolean = false

    @JvmField
    var samplerThread: HandlerThread? = null
    /**
     * Receives every SamplerRunnable and ReportRunnable posted from this object; both public
     * methods dereference it with !!, so it must be assigned before either is called.
     */
    @JvmField
    var samplerHandler: BPEAHandler? = null
    /**
     * Holds a sampler from startSampling until stopSampling removes it; a second start for the
     * same name replaces the stored sampler.
     */
    @JvmField
    val activeSamplers = ConcurrentHashMap<String, PageMemorySampler>()
    @JvmField
    val listener = ActivityNameTracker()

    /**
     * 页面进入时调用，记录起始内存数据并投递延迟采样任务。
     * 主页面不做监控。
     */
    @JvmStatic
    fun startSampling(fullClassName: String) {
        // Both the short and the fully qualified main activity names are skipped, and stopSampling
        // repeats the same check, so neither call touches activeSamplers or samplerHandler for
        // them.
        if (fullClassName == "MainActivity" || fullClassName == "com.ss.android.ugc.aweme.main.MainActivity") return
        val sampler = PageMemorySampler(fullClassName)

        // Both branches record the same baseline; this one also measures how long that took in
        // wall-clock time and reports it with true to mark the start side.
        if (PageMemoryCostSwitch.enabledLazy.value as Boolean) {
            val startTs = System.currentTimeMillis()

            // Uptime is used for the stay duration so it matches the uptime read in stopSampling;
            // wall-clock time serves only the cost measurement.
            sampler.startTime = SystemClock.uptimeMillis()

            // 记录起始 Java 堆占用
            val javaBase = CrashGuard.javaHeapUsed()
            sampler.startJavaHeap = javaBase
            // One runtime stats snapshot feeds all three ART counters, so the allocation and GC
            // baselines come from the same moment.
            val stats = Debug.getRuntimeStats()
            sampler.startJavaAllocated = MemStatReader.readMemStat("art.gc.bytes-allocated", stats)
            // Peaks start at the baseline; stopSampling raises them to the end value when that is
            // larger.
            sampler.peakJavaHeap = javaBase

            // 记录起始 GC 数据
            sampler.startBlockGcCount = MemStatReader.readMemStat("art.gc.blocking-gc-count", stats)
            sampler.startBlockGcTime = MemStatReader.readMemStat("art.gc.blocking-gc-time", stats)

            // 记录起始 Native 堆占用
            val nativeBase = Debug.getNativeHeapAllocatedSize()
            sampler.startNativeHeap = nativeBase
            sampler.peakNativeHeap = nativeBase

            // 记录主线程与进程的起始缺页次数
            val mainBase = CrashGuard.mainThreadFaults()
            // Index 0 is stored as the minor and index 1 as the major fault count, matching how
            // stopSampling subtracts them.
            sampler.startMainThreadMinFlt = mainBase[0]
            sampler.startMainThreadMajFlt = mainBase[1]
            val procBase = CrashGuard.processFaults()
            sampler.startProcessMinFlt = procBase[0]
            sampler.startProcessMajFlt = procBase[1]

            // With extra statistics on, the sampler is handed to the sampler thread and is not
            // stored in activeSamplers here.
            if (threadStatsEnabled || gcStatsEnabled || artStatsEnabled) {
                // 开启了额外统计时，交给采样线程处理
                samplerHandler!!.post(SamplerRunnable(sampler, fullClassName, 15))
            } else {
                activeSamplers[fullClassName] = sampler
            }

            // This cost covers only the baseline reads and the posting, not the delayed sampling.
            val totalCost = System.currentTimeMillis() - startTs
            // 上报本次监控自身的耗时
            ExecutorHolder.executor().execute(MemoryPageStayReportTask(true, totalCost))
        } else {
            // Same baseline as the branch above without timing it; keep both branches in step when
            // changing either.
            sampler.startTime = SystemClock.uptimeMillis()
            val s = CrashGuard.javaHeapUsed()
            sampler.startJavaHeap = s
            val stats = Debug.getRuntimeStats()
            sampler.startJavaAllocated = MemStatReader.readMemStat("art.gc.bytes-allocated", stats)
            sampler.peakJavaHeap = s
            sampler.startBlockGcCount = MemStatReader.readMemStat("art.gc.blocking-gc-count", stats)
            sampler.startBlockGcTime = MemStatReader.readMemStat("art.gc.blocking-gc-time", stats)
            val n = Debug.getNativeHeapAllocatedSize()
            sampler.startNativeHeap = n
            sampler.peakNativeHeap = n
            val mainBase = CrashGuard.mainThreadFaults()
            sampler.startMainThreadMinFlt = mainBase[0]
            sampler.startMainThreadMajFlt = mainBase[1]
            val procBase = CrashGuard.processFaults()
            sampler.startProcessMinFlt = procBase[0]
            sampler.startProcessMajFlt = procBase[1]
            if (threadStatsEnabled || gcStatsEnabled || artStatsEnabled) {
                samplerHandler!!.post(SamplerRunnable(sampler, fullClassName, 15))
            } else {
                activeSamplers[fullClassName] = sampler
            }
        }

        // 投递延迟采样任务
        val runner = SamplerRunnable(sampler, fullClassName, 16).also { sampler.samplingRunnable = it }
        // Posted in both branches; storing it on the sampler lets stopSampling cancel it with
        // removeCallbacks if the page is left before the delay ends.
        samplerHandler!!.postDelayed(runner, sampleDelayMillis)
    }

    /**
     * 页面退出时调用，计算停留期间的内存变化并投递上报任务。
     */
    @JvmStatic
    fun stopSampling(fullClassName: String) {
        if (fullClassName == "MainActivity" || fullClassName == "com.ss.android.ugc.aweme.main.MainActivity") return
        // remove returns null when no sampler is stored under this name, and the call then does
        // nothing; removing first also means a repeated stop for the same page finds nothing.
        activeSamplers.remove(fullClassName)?.let { sampler ->
            if (PageMemoryCostSwitch.enabledLazy.value as Boolean) {
                val startTs = System.currentTimeMillis()

                // 取消尚未执行的采样任务
                sampler.samplingRunnable?.let { samplerHandler!!.removeCallbacks(it) }
                // Cleared so the sampler no longer references the cancelled task.
                sampler.samplingRunnable = null

                // Example: entry at uptime 50,000 and exit at 57,500 gives 7,500 ms, below the
                // default 10,000, so the sample is dropped after already being removed and having
                // its task cancelled.
                val totalTimeMks = SystemClock.uptimeMillis() - sampler.startTime
                // 停留时间过短则不上报
                if (totalTimeMks < sampleDelayMillis) return

                // Integer division truncates, so 23,400 ms becomes 23 s; because shorter stays
                // returned above, this is at least sampleDelayMillis / 1000 whole seconds.
                val totalTimeSec = (totalTimeMks / 1000).toLong()
                val mainP = CrashGuard.mainThreadFaults()
                val proP = CrashGuard.processFaults()

                // 读取结束时的堆大小
                val endJavaHeapMb = CrashGuard.javaHeapUsed()
                val endNativeHeapMb = Debug.getNativeHeapAllocatedSize()

                // Read after the heap sizes; all three ART end counters come from this one
                // snapshot.
                val finalStats = Debug.getRuntimeStats()

                // Counters become per-second averages by dividing their growth by whole seconds,
                // e.g. 46,000,000 more allocated bytes over 23 s gives 2,000,000. Peaks use
                // coerceAtLeast so that an end value above the last recorded peak still counts.
                val report = PageMemoryReport(
                    pageName = sampler.name,
                    durationSeconds = totalTimeSec,
                    avgJavaAllocationRate = (MemStatReader.readMemStat("art.gc.bytes-allocated", finalStats) - sampler.startJavaAllocated) / totalTimeSec,
                    javaHeapDeltaMb = MemoryUnits.toMegabytes(
                        endJavaHeapMb - sampler.startJavaHeap,
                        true
                    ),
                    peakJavaHeapMb = MemoryUnits.toMegabytes(sampler.peakJavaHeap.coerceAtLeast(endJavaHeapMb), true),
                    avgBlockGcPerSecond = (MemStatReader.readMemStat("art.gc.blocking-gc-count", finalStats) - sampler.startBlockGcCount) / totalTimeSec,
                    avgBlockGcTimePerSecond = (MemStatReader.readMemStat("art.gc.blocking-gc-time", finalStats) - sampler.startBlockGcTime) / totalTimeSec,
                    nativeHeapDeltaMb = MemoryUnits.toMegabytes(
                        endNativeHeapMb - sampler.startNativeHeap,
                        true
                    ),
                    peakNativeHeapMb = MemoryUnits.toMegabytes(sampler.peakNativeHeap.coerceAtLeast(endNativeHeapMb), true),
                    mainMinorFaultsPerSecond = (mainP[0] - sampler.startMainThreadMinFlt) / totalTimeSec,
                    mainMajorFaultsPerSecond = (mainP[1] - sampler.startMainThreadMajFlt) / totalTimeSec,
                    processMinorFaultsPerSecond = (proP[0] - sampler.startProcessMinFlt) / totalTimeSec,
                    processMajorFaultsPerSecond = (proP[1] - sampler.startProcessMajFlt) / totalTimeSec
                )

                // 交给采样线程上报
                samplerHandler!!.post(ReportRunnable(report, sampler, 36))

                // Reported with false to mark the stop side; the report itself is built on the
                // calling thread and delivered through samplerHandler.
                val totalCostTimeMs = System.currentTimeMillis() - startTs
                // 上报本次监控自身的耗时
                ExecutorHolder.executor().execute(MemoryPageStayReportTask(false, totalCostTimeMs))
            } else {
                // Same steps as the branch above without timing them.
                sampler.samplingRunnable?.let { samplerHandler!!.removeCallbacks(it) }
                sampler.samplingRunnable = null
                val totalTimeMks = SystemClock.uptimeMillis() - sampler.startTime
                if (totalTimeMks < sampleDelayMillis) return
                val totalTimeSec = (totalTimeMks / 1000).toLong()
                val mainP = CrashGuard.mainThreadFaults()
                val proP = CrashGuard.processFaults()

                // 读取结束时的堆大小
                val endJavaHeapMb = CrashGuard.javaHeapUsed()
                val endNativeHeapMb = Debug.getNativeHeapAllocatedSize()

                val finalStats = Debug.getRuntimeStats()

                val report = PageMemoryReport(
                    pageName = sampler.name,
                    durationSeconds = totalTimeSec,
                    avgJavaAllocationRate = (MemStatReader.readMemStat("art.gc.bytes-allocated", finalStats) - sampler.startJavaAllocated) / totalTimeSec,
                    javaHeapDeltaMb = MemoryUnits.toMegabytes(
                        endJavaHeapMb - sampler.startJavaHeap,
                        true
                    ),
                    peakJavaHeapMb = MemoryUnits.toMegabytes(sampler.peakJavaHeap.coerceAtLeast(endJavaHeapMb), true),
                    avgBlockGcPerSecond = (MemStatReader.readMemStat("art.gc.blocking-gc-count", finalStats) - sampler.startBlockGcCount) / totalTimeSec,
                    avgBlockGcTimePerSecond = (MemStatReader.readMemStat("art.gc.blocking-gc-time", finalStats) - sampler.startBlockGcTime) / totalTimeSec,
                    nativeHeapDeltaMb = MemoryUnits.toMegabytes(
                        endNativeHeapMb - sampler.startNativeHeap,
                        true
                    ),
                    peakNativeHeapMb = MemoryUnits.toMegabytes(sampler.peakNativeHeap.coerceAtLeast(endNativeHeapMb), true),
                    mainMinorFaultsPerSecond = (mainP[0] - sampler.startMainThreadMinFlt) / totalTimeSec,
                    mainMajorFaultsPerSecond = (mainP[1] - sampler.startMainThreadMajFlt) / totalTimeSec,
                    processMinorFaultsPerSecond = (proP[0] - sampler.startProcessMinFlt) / totalTimeSec,
                    processMajorFaultsPerSecond = (proP[1] - sampler.startProcessMajFlt) / totalTimeSec
                )
                // Unlike the branch above, no cost report follows the post.
                samplerHandler!!.post(ReportRunnable(report, sampler, 36))
            }
        }
    }
}
