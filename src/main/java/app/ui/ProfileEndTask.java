/*
 * Finishes the cold-boot scheduling profile held in ColdBootSchedState. It marks the controller
 * ended, stops the sampling worker and takes an end snapshot. It copies the shared sample counts
 * under a lock, turns the start and end counters into time splits and per-wait-state estimates,
 * and wraps them in ThreadIoStats. It then reports the numbers as an analytics event.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ProfileEndTask implements Runnable {
    
    @Override
    public final void run() {
        TraceLogger.begin("ColdBootCpuSchedLogger@a176.endProfileThreadSched$1L");
        final ProfilerController controller = ColdBootSchedState.state;
        // The compare-and-set lets only one caller through; any later run throws instead of
        // measuring again.
        if (!controller.ended.compareAndSet(false, true)) {
            throw new IllegalStateException("ProfilerController.end() can only be called once");
        } else {
            if (controller.schedEnabled) {
                // The running flag is cleared before the join. The join waits at most twice the
                // interval and never less than 10 ms; with 50 ms that is 100 ms.
                controller.running.set(false);
                if (controller.worker != null) {
                    try {
                        ThreadMethodProxy.join(controller.worker, Math.max(10L, controller.intervalMs * 2L));
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that was consumed by InterruptedException.
                        ApiProxy.currentThread().interrupt();
                    }
                }
            }

            final ThreadSchedSnapshot endSnap = SchedReader.readThreadSched(controller.threadId);
            EnumMap<WaitState, Integer> wchanCounts;
            LinkedHashMap<String, Integer> stackCounts;
            // Both maps are copied while holding the wchanCounts lock, so the later steps work on
            // a stable snapshot. A null stack map becomes an empty one.
            synchronized (controller.wchanCounts) {
                wchanCounts = new EnumMap<>(controller.wchanCounts);
                if (controller.stackCounts != null) {
                    stackCounts = new LinkedHashMap<>(controller.stackCounts);
                } else {
                    stackCounts = new LinkedHashMap<>();
                }
            }

            final ThreadSchedSnapshot startSnap = controller.startSnapshot;
            // An interval of zero here makes the wait-state estimate below produce an empty map.
            final long intervalMs = controller.schedEnabled ? controller.intervalMs : 0L;
            // The linked set removes duplicate stacks but keeps first-seen order, with start
            // samples before end samples.
            final Set<String> stackSet = new LinkedHashSet<>();
            stackSet.addAll(startSnap.futexSamples);
            stackSet.addAll(endSnap.futexSamples);
            final List<String> unionStacks = new ArrayList<>(stackSet);
            // Wall time is at least 1 ms, which keeps the estimate cap positive.
            final long wallMs = Math.max(1L, endSnap.timestamp - startSnap.timestamp);
            final boolean schedAvailable = startSnap.schedStats != null && endSnap.schedStats != null;
            final long cpuRunNs;
            final long ioWaitNs;
            final long sleepNs;
            final long readyNs;
            final SchedMetricsQuality quality;
            // FULL needs both snapshots to report stats available. Scheduler counters without that
            // give CPU_TIME_ONLY. Missing counters give NONE, and every delta is then zero.
            if (schedAvailable) {
                if (startSnap.statsAvailable && endSnap.statsAvailable) {
                    quality = SchedMetricsQuality.FULL;
                } else {
                    quality = SchedMetricsQuality.CPU_TIME_ONLY;
                }
                cpuRunNs = endSnap.schedStats.execRuntime - startSnap.schedStats.execRuntime;
                ioWaitNs = endSnap.schedStats.ioWaitNs - startSnap.schedStats.ioWaitNs;
                sleepNs = endSnap.schedStats.sleepNs - startSnap.schedStats.sleepNs;
                readyNs = endSnap.schedStats.readyNs - startSnap.schedStats.readyNs;
            } else {
                quality = SchedMetricsQuality.NONE;
                cpuRunNs = 0L;
                ioWaitNs = 0L;
                sleepNs = 0L;
                readyNs = 0L;
            }

            // Converts nanoseconds to milliseconds; for example, 2,500,000 ns becomes 2.5 ms.
            final double cpuMs = cpuRunNs * 1.0E-6;
            final double ioMs = ioWaitNs * 1.0E-6;
            final double sleepMs = sleepNs * 1.0E-6;
            final double readyMs = readyNs * 1.0E-6;
            // I/O wait is taken as part of sleep, so the rest of sleep is sleep minus I/O, never
            // below zero. For example, 30 ms of sleep with 10 ms of I/O gives 20.
            final double sleepNonIoMs = Math.max(0.0, sleepMs - ioMs);
            final double total = cpuMs + ioMs + sleepNonIoMs + readyMs;
            final double pctCpuRun;
            final double pctIoWait;
            final double pctSleepNonIo;
            final double pctReady;
            // These are fractions of the four-part total, not percentages. For example, cpu 40, io
            // 10, other sleep 20 and ready 30 give 0.4, 0.1, 0.2 and 0.3. A zero total gives all
            // zeros and avoids dividing by zero.
            if (total > 0.0) {
                double denom = 1.0 / total;
                pctCpuRun = cpuMs * denom;
                pctIoWait = ioMs * denom;
                pctSleepNonIo = sleepNonIoMs * denom;
                pctReady = readyMs * denom;
            } else {
                pctCpuRun = 0.0;
                pctIoWait = 0.0;
                pctSleepNonIo = 0.0;
                pctReady = 0.0;
            }

            final Map<WaitState, WchanStats> wchanStats;
            // Estimates time per wait state as sample count times interval, capped at wall time.
            // For example, 7 samples × 50 ms = 350 ms, capped to 300 when wallMs is 300. OTHER,
            // null and non-positive counts are skipped.
            if (!wchanCounts.isEmpty() && intervalMs > 0L) {
                final Map<WaitState, WchanStats> statsCopy = new EnumMap<>(WaitState.class);
                for (Map.Entry<WaitState, Integer> ent : wchanCounts.entrySet()) {
                    if (ent.getKey() != WaitState.OTHER && ent.getValue() != null) {
                        int n = ent.getValue();
                        if (n > 0) {
                            long estMs = Math.min(n * intervalMs, wallMs);
                            statsCopy.put(ent.getKey(), new WchanStats(estMs, n));
                        }
                    }
                }
                if (statsCopy.isEmpty()) {
                    wchanStats = Collections.emptyMap();
                } else {
                    wchanStats = Collections.unmodifiableMap(statsCopy);
                }
            } else {
                wchanStats = Collections.emptyMap();
            }

            final List<FutexWaitStackSample> futexStacks;
            if (stackCounts.isEmpty()) {
                futexStacks = Collections.emptyList();
            } else {
                ArrayList<Map.Entry<String, Integer>> entryList = new ArrayList<>(stackCounts.entrySet());
                // most frequently observed stacks first
                Collections.sort(entryList, (a, b) -> Integer.compare(b.getValue(), a.getValue()));
                List<FutexWaitStackSample> mapped = new ArrayList<>(entryList.size());
                for (Map.Entry<String, Integer> e : entryList) {
                    // The sample constructor throws for counts below 1, so each stored count must
                    // be at least 1 here.
                    mapped.add(new FutexWaitStackSample(e.getKey(), e.getValue()));
                }
                futexStacks = Collections.unmodifiableList(new ArrayList<>(mapped));
            }

            // Raw sleep time is passed alongside the non-I/O sleep fraction.
            final ThreadIoStats stats = new ThreadIoStats(
                wallMs, cpuMs, ioMs, sleepMs, readyMs, pctCpuRun, pctIoWait, pctSleepNonIo, pctReady,
                wchanStats, futexStacks, schedAvailable, quality, unionStacks
            );

            // CPU time is truncated to whole milliseconds, so under 1 ms (for example 0.9) rounds
            // to 0 and skips the report.
            final long cpuMsLong = (long)cpuMs;
            if (wallMs != 0L && cpuMsLong != 0L) {
                try {
                    final JSONObject params = new JSONObject();
                    final JSONObject metric = new JSONObject();
                    // System CPU time comes from the start and end marks stored in
                    // ColdBootSchedState.
                    final long systemCpuMs = ColdBootSchedState.systemEndMs - ColdBootSchedState.systemStartMs;
                    final long sleepMsLong = (long)sleepMs;
                    final long readyTimeMs = (long)readyMs;
                    final long ioTimeMs = (long)ioMs;
                    metric.put("system_cpu_time_ms", systemCpuMs);
                    metric.put("wall_time_ms", wallMs);
                    metric.put("cpu_time_ms", cpuMsLong);
                    metric.put("sleep_time_ms", sleepMsLong);
                    metric.put("ready_time_ms", readyTimeMs);
                    metric.put("io_time_ms", ioTimeMs);
                    // Each wait-state estimate is added under its enum constant name next to the
                    // fixed keys.
                    for (Map.Entry<WaitState, WchanStats> entry : stats.wchanCategoryStats.entrySet()) {
                        metric.put(entry.getKey().name(), entry.getValue().estMs);
                    }
                    params.put("metric", metric);
                    // The same metrics go out twice under one event name: nested under "metric"
                    // here, and as the flat object in the next call.
                    EventReporter.report("cold_boot_cpu_sched", null, params);
                    AppLogNewUtils.onEventV3("cold_boot_cpu_sched", metric);
                    // The printed report is produced only for internal builds.
                    if (OptimizerHelper.isInternalBuild()) {
                        stats.printReport();
                    }
                } catch (Throwable ignored) {
                    // ignore
                }
            }

            // Reporting failures are swallowed above, so the trace end is still reached once the
            // ended flag has been set.
            TraceLogger.end("ColdBootCpuSchedLogger@a176.endProfileThreadSched$1L");
        }
    }
}
