/*
 * Observes CPU snapshots and, when usage reaches the configured threshold, requests a perf lock
 * for the configured perflock time, at most once per that interval. The framework perf lock is
 * used when the lazily loaded params are enabled, and the cold boot holder's boost otherwise. Each
 * boost is then counted and, when the report switch is positive, reported as a JSON event carrying
 * the count, the usage and the threshold.
 */
package app.ui;

import com.bytedance.sysoptimizer.perflock.PerfLockBooster;
import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;
import com.ss.android.ugc.aweme.legoImp.task.CpuUsagePerfLockConfig;

import org.json.JSONObject;

/**
 * CPU-usage-based perflock trigger: boosts when CPU usage reaches the configured threshold,
 * at most once per perflock time.
 */
public final class CpuUsagePerfLockListener implements CpuStateObserver {

    public long lastBoostTime;
    public long boostCount;

    @Override
    public final void onStateChange(Object previous, Object current) {
        CpuSnapshot2 snapshot = (CpuSnapshot2) current;
        CpuUsagePerfLockConfig config =
                (CpuUsagePerfLockConfig) CpuUsageConfigHolder.config.getValue();
        if (config == null) {
            return;
        }

        int timeout = config.getPerflockTime();
        // A perflock time of zero or less turns the trigger off.
        if (timeout <= 0) {
            return;
        }

        CpuUsagePerfLockConfig threshold =
                (CpuUsagePerfLockConfig) CpuUsageConfigHolder.config.getValue();
        if (threshold == null) {
            return;
        }

        double thresholdLevel = threshold.getThresholdLevel();
        double usage = snapshot.cpuUsage;
        // Example: with threshold 0.8, usage 0.75 returns here, while usage 0.8 or more continues.
        if (usage < thresholdLevel) {
            return;
        }

        // Example: with timeout 5000 and the last boost at 10000, a snapshot at 15000 is skipped
        // (5000 <= 5000) and one at 15001 boosts.
        if (System.currentTimeMillis() - lastBoostTime <= timeout) {
            return;
        }

        // The timestamp is set before the boost call, so a boost that throws still starts a new
        // throttle window.
        lastBoostTime = System.currentTimeMillis();

        FrameworkPerfLockParams params =
                (FrameworkPerfLockParams) PerfLockParamsHolder.perfLockParams.getValue();
        if (params == null || !params.getEnable()) {
            CacheHolder3 holder2 = ColdBootSingletonHolder.instance;
            holder2.boost(timeout, null);
        } else {
            PerfLockBooster.boostByFrameworkPerfLock(
                    AppContextHolder20.getContext(),
                    params.getType(),
                    params.getPerflockParmaString(),
                    timeout
            );
        }

        // boostCount counts the boosts made by this listener instance and feeds only the report.
        boostCount = boostCount + 1;
        if (CpuUsagePerflockReportAb.cpuUsagePerflockReportAb > 0) {
            CpuUsagePerfLockConfig abConfig =
                    (CpuUsagePerfLockConfig) CpuUsageConfigHolder.config.getValue();
            double threshValue = abConfig != null ? abConfig.getThresholdLevel() : 0.0;

            // Any failure while building or sending the report is caught here and never leaves
            // onStateChange.
            try {
                JSONObject json = new JSONObject();
                json.put("count", boostCount);
                json.put("cpu_usage", snapshot.cpuUsage);
                json.put("threshold", threshValue);
                EventTracker43.trackText2ImageJson("cpu_usage_perflock_report", json);
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}
