/*
 * Coroutine body that samples process performance and reports it as one analytics event. It reads
 * Debug.MemoryInfo, ART GC runtime stats, Java heap use, the CPU rate from CpuComponent, graphics
 * memory and the active thread count, and packs them into a PerformanceData2. On the ENTER phase
 * the snapshot is saved in PerfReporter.snapshots under key. On any other phase, the snapshot
 * saved earlier for that key, if one exists, supplies baseline values for extra fields ending in
 * _diff. Base fields, then extraParams, then the diff fields are merged into one map and sent as
 * JSON.
 */
package app.ui;

import android.os.Debug;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

public final class PerformanceCollectTask extends SuspendLambda implements Function2 {
    public final String key;
    public final Map<String, Object> extraParams;
    public final MallExitEvent phase;

    public PerformanceCollectTask(MallExitEvent phase, String key, Map<String, ? extends Object> extraParams, Continuation<? super PerformanceCollectTask> completion) {
        super(2, (Continuation) completion);
        this.phase = phase;
        this.key = key;
        // extraParams must be non-null, because it is later passed to putAll.
        this.extraParams = (Map<String, Object>) extraParams;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PerformanceCollectTask(phase, key, extraParams, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPerformanceCollector@26c6.collect$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SystemClock.elapsedRealtime();
        Debug.MemoryInfo memoryInfo;
        // If the memory info cannot be read, the task ends without reporting anything.
        try {
            memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
        } catch (Exception e) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("EcPerformanceCollector@26c6.collect$1");
            return unit;
        }

        // A non-positive Dalvik PSS is treated as an invalid sample, so no event is sent and no
        // baseline is stored.
        if (memoryInfo.dalvikPss <= 0) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("EcPerformanceCollector@26c6.collect$1");
            return unit;
        }
        PerformanceData2 prevSnapshot = null;
        // ENTER never reads a baseline, so ENTER events carry no diff fields. A later phase for a
        // key that never had an ENTER gets null and also reports no diffs.
        if (phase != MallExitEvent.ENTER) {
            prevSnapshot = PerfReporter.snapshots.get(key);
        }
        long gcCount = 0;
        // Each GC stat is parsed on its own. A missing or non-numeric stat is swallowed and stays
        // 0 without affecting the other three.
        try {
            gcCount = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.gc-count"));
        } catch (Exception ignored) {
        }
        long gcTime = 0;
        try {
            gcTime = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.gc-time"));
        } catch (Exception ignored) {
        }
        long gcBlockTime = 0;
        try {
            gcBlockTime = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-time"));
        } catch (Exception ignored) {
        }
        long gcBlockCount = 0;
        try {
            gcBlockCount = CastLongProtector.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-count"));
        } catch (Exception ignored) {
        }

        // Used heap in bytes is the allocated heap minus its free part.
        long javaHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        double javaUsedRate = -1d;
        if (javaHeap > 0) {
            // Example: 50 MB used of a 256 MB max gives 0.1953125, which rounds HALF_UP to 0.1953.
            BigDecimal ratio = new BigDecimal(javaHeap).divide(new BigDecimal(Runtime.getRuntime().maxMemory()), 4, RoundingMode.HALF_UP);
            javaUsedRate = ratio.doubleValue();
        }
        double cpuUsedRate = CpuComponent.getSnapshot().cpuUsedRate;
        // bytes -> MB, KB -> MB
        javaHeap /= 1048576;
        // MemoryInfo PSS values are in kilobytes, and integer division turns them into whole
        // megabytes, for example 150,000 KB becomes 146.
        long dalvikPss = memoryInfo.dalvikPss / 1024L,
                nativePss = memoryInfo.nativePss / 1024L,
                totalPss = memoryInfo.getTotalPss() / 1024L;
        String graphicsStr = memoryInfo.getMemoryStat("summary.graphics");
        long graphics;
        if (NonEmptyStrings.isNonEmpty(graphicsStr)) {
            try {
                // Multiplying by 1024 here and dividing by 1024 below leaves a parsed value
                // unchanged, for example 20480 stays 20480. A value outside int range throws and
                // takes the fallback.
                graphics = CastIntegerProtector.parseInt(graphicsStr) * 1024L;
            } catch (Exception e) {
                ViewUtils5.printStackTrace(e);
                graphics = -1L;
            }
        } else {
            graphics = -1L;
        }
        graphics /= 1024L;
        int threadCount = Thread.activeCount();
        PerformanceData2 curSnapshot = new PerformanceData2(cpuUsedRate,
                javaHeap, javaUsedRate, dalvikPss, nativePss, totalPss, graphics,
                gcCount, gcTime, gcBlockCount, gcBlockTime, threadCount);
        // Storing happens only on ENTER and overwrites any earlier baseline for the same key.
        if (phase == MallExitEvent.ENTER) {
            PerfReporter.snapshots.put(key, curSnapshot);
        }
        Map<String, Object> fields = MapUtilsKt.mapOfPairs(
                new Pair<>("cpu_used_rate", curSnapshot.cpuUsedRate),
                new Pair<>("java_heap", curSnapshot.javaHeap),
                new Pair<>("java_heap_used_rate", curSnapshot.javaHeapUsedRate),
                new Pair<>("dalvik_pss", curSnapshot.dalvikPss),
                new Pair<>("native_pss", curSnapshot.nativePss),
                new Pair<>("total_pss", curSnapshot.totalPss),
                new Pair<>("graphics", curSnapshot.graphics),
                new Pair<>("gc_count", curSnapshot.gcCount),
                new Pair<>("gc_time", curSnapshot.gcTime),
                new Pair<>("gc_block_count", curSnapshot.gcBlockCount),
                new Pair<>("gc_block_time", curSnapshot.gcBlockTime),
                new Pair<>("thread_count", curSnapshot.threadCount)
        );

        // LinkedHashMap keeps insertion order. Because extraParams is added after the base fields,
        // an extra parameter with the same name replaces a measured field.
        Map<String,Object> stringMap=new LinkedHashMap<>();
        stringMap.putAll(fields);
        stringMap.putAll(extraParams);

        // Each diff is the current value minus the baseline, for example total PSS of 180 against
        // a baseline of 150 gives total_pss_diff 30.
        if (prevSnapshot != null) {
            Map<String, Object> diffFields = MapUtilsKt.mapOfPairs(
                    new Pair<>("cpu_used_rate_diff", curSnapshot.cpuUsedRate - prevSnapshot.cpuUsedRate),
                    new Pair<>("java_heap_diff", curSnapshot.javaHeap - prevSnapshot.javaHeap),
                    new Pair<>("java_heap_used_rate_diff", curSnapshot.javaHeapUsedRate - prevSnapshot.javaHeapUsedRate),
                    new Pair<>("dalvik_pss_diff", curSnapshot.dalvikPss - prevSnapshot.dalvikPss),
                    new Pair<>("native_pss_diff", curSnapshot.nativePss - prevSnapshot.nativePss),
                    new Pair<>("total_pss_diff", curSnapshot.totalPss - prevSnapshot.totalPss),
                    new Pair<>("graphics_diff", curSnapshot.graphics - prevSnapshot.graphics),
                    new Pair<>("gc_count_diff", curSnapshot.gcCount - prevSnapshot.gcCount),
                    new Pair<>("gc_time_diff", curSnapshot.gcTime - prevSnapshot.gcTime),
                    new Pair<>("gc_block_count_diff", curSnapshot.gcBlockCount - prevSnapshot.gcBlockCount),
                    new Pair<>("gc_block_time_diff", curSnapshot.gcBlockTime - prevSnapshot.gcBlockTime),
                    new Pair<>("thread_count_diff", curSnapshot.threadCount - prevSnapshot.threadCount)
            );

            Map<String, Object> params = MapUtilsKt.toMutableMap(diffFields);
            stringMap.putAll(params);
        }

        // The event is sent on every completed run, whether or not diff fields were added.
        EventTracker28.INSTANCE.track("rd_tiktokec_performance_monitor", JsonConverter4.toJsonObject(stringMap));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPerformanceCollector@26c6.collect$1");
        return unit;
    }

}
