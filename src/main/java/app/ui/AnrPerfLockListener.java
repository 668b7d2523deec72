/*
 * Reacts to ANR reports by requesting a CPU perf lock for perflockTime milliseconds. Boosts are
 * throttled so a new one starts only after more than perflockTime has passed since the last one.
 * When the lazily loaded framework params exist and are enabled, the framework perf lock is used;
 * otherwise the cold boot holder's own boost is called.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sysoptimizer.anr.AnrListener;
import com.bytedance.sysoptimizer.perflock.PerfLockBooster;
import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;

/**
 * Anr perf lock listener: boosts when an ANR is reported, at most once per perflockTime.
 */
public final class AnrPerfLockListener implements AnrListener {

    public long lastBoostTime;
    public final int perflockTime;
    public final Context context;

    public AnrPerfLockListener(int timeout, Context appContext) {
        perflockTime = timeout;
        context = appContext;
    }

    @Override
    public final void onAnrChange(boolean isAnr, int count) {
        if (isAnr) {
            // A perflockTime of zero or less disables boosting; lastBoostTime starts at 0, so the
            // first ANR passes the time check.
            if (perflockTime > 0 && System.currentTimeMillis() - lastBoostTime > perflockTime) {
                lastBoostTime = System.currentTimeMillis();

                FrameworkPerfLockParams params =
                        (FrameworkPerfLockParams) PerfLockParamsHolder.perfLockParams.getValue();
                if (params == null || !params.getEnable()) {
                    CacheHolder3 holder = ColdBootSingletonHolder.instance;
                    holder.boost(perflockTime, null);
                    return;
                }

                PerfLockBooster.boostByFrameworkPerfLock(
                        context,
                        params.getType(),
                        params.getPerflockParmaString(),
                        perflockTime
                );
            }
        }
    }
}
