/*
 * Reacts to ANR enter and exit notifications by sampling memory statistics and reporting the
 * shared ANR event when parameter thresholds are crossed. When needsCheck is true, each call
 * stores a fresh sample in AnrMemoryState.lastUsage; while in an ANR it first compares that sample
 * with the previous one to get per-second growth of major faults or blocking GC time. If no rate
 * check reports, an ANR call then tests absolute thresholds for Java heap rate, total PSS and
 * available memory. Each call reports at most once, because each report is followed by a return or
 * is the last step.
 */
package app.ui;

import android.os.Debug;

import com.bytedance.sysoptimizer.anr.AnrListener;
import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

public final class AnrMemoryListener implements AnrListener {
    @Override
    public void onAnrChange(boolean inAnr, int sdkVersion) {
        // Reading AnrMemoryState runs its static initializer, which loads the parameters that the
        // checks below use.
        MemoryEvent event = AnrMemoryState.anrEvent;
        if (((Boolean) MemoryOptWhenAnrConfig.needsCheck.getValue()).booleanValue()) {
            MemoryUsageWhenAnr recent = new MemoryUsageWhenAnr(0);
            recent.recordTime = System.currentTimeMillis();
            recent.majorFault = CrashGuard.getMemoryStats()[1];
            // Blocking GC time comes from the runtime stat with this key; a value of 0 or less
            // makes the GC rate check skip this sample.
            recent.blockGcTime = MemStatReader.readMemStat("art.gc.blocking-gc-time", null);
            if (inAnr) {
                MemoryUsageWhenAnr last = AnrMemoryState.lastUsage;
                if (last != null) {
                    // Integer division gives whole seconds, and duration must exceed 1 so the rate
                    // divides by at least 2; for example, samples 2500 ms apart give 2, while 1900
                    // ms apart give 1 and skip the rate checks.
                    long duration = (recent.recordTime - last.recordTime) / 1000;
                    if (duration > 1) {
                        MemoryOptWhenAnrABParameters memoryOptWhenAnrABParameters = AnrMemoryState.parameters;
                        // A threshold of 0 or less turns the check off, and both samples must be
                        // positive; e.g. 300 and 100 faults over 2 seconds give 100 per second,
                        // which reports if the threshold is 100 or lower.
                        if (memoryOptWhenAnrABParameters.getMajorFault() > 0 && recent.majorFault > 0 && last.majorFault > 0 && (recent.majorFault - last.majorFault) / duration >= ((long) memoryOptWhenAnrABParameters.getMajorFault())) {
                            CoverStatsReporter.instance.report(AnrMemoryState.anrEvent);
                            // The sample is stored before returning so the next comparison
                            // measures from this point.
                            AnrMemoryState.lastUsage = recent;
                            return;
                        } else if (memoryOptWhenAnrABParameters.getBlockGcTime() > 0 && recent.blockGcTime > 0 && last.blockGcTime > 0 && (recent.blockGcTime - last.blockGcTime) / duration >= ((long) memoryOptWhenAnrABParameters.getBlockGcTime())) {
                            CoverStatsReporter.instance.report(AnrMemoryState.anrEvent);
                            AnrMemoryState.lastUsage = recent;
                            return;
                        }
                    }
                }
            }
            // Stored also outside an ANR, so entering an ANR is compared against the sample from
            // the previous state change.
            AnrMemoryState.lastUsage = recent;
        }
        if (inAnr) {
            MemoryOptWhenAnrABParameters memoryOptWhenAnrABParameters2 = AnrMemoryState.parameters;
            // Each absolute check is skipped when its threshold is 0 or less, and a non-positive
            // reading never triggers a report.
            if (memoryOptWhenAnrABParameters2.getJavaHeapRate() > 0.0d) {
                double rate = CrashGuard.getJavaHeapRate();
                if (rate > 0.0d && rate >= memoryOptWhenAnrABParameters2.getJavaHeapRate()) {
                    CoverStatsReporter.instance.report(event);
                    return;
                }
            }
            if (memoryOptWhenAnrABParameters2.getTotalPss() > 0) {
                // Debug.getPss returns kilobytes, so the value is converted to megabytes before it
                // is compared with the threshold.
                int pss = MemoryUnits.toMegabytes(Debug.getPss(), false);
                if (pss > 0 && pss >= memoryOptWhenAnrABParameters2.getTotalPss()) {
                    CoverStatsReporter.instance.report(event);
                    return;
                }
            }
            if (memoryOptWhenAnrABParameters2.getAvailMem() > 0) {
                int avail = MemoryUnits.toMegabytes(DeviceMemory.getAvailableMemory(AppContextHolder20.getContext()), true);
                // Uses <= because here the trigger is too little free memory, not too much usage.
                if (avail > 0 && avail <= memoryOptWhenAnrABParameters2.getAvailMem()) {
                    CoverStatsReporter.instance.report(event);
                }
            }
        }
    }
}
