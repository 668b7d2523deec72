/*
 * Holds the settings and coroutine job for polling tied to a MatchController. The constructor
 * builds an IO-dispatcher scope and reads the interval and maximum duration from the fallback
 * config; cancel logs, calls LIZ(null) on any job and drops it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFallbackConfigSetting;

import kotlinx.coroutines.JobSupport;

public final class PollingTask {
    public final long intervalMs;
    public PollingJob job;
    public final long maxDurationMs;
    public final MatchController holder;
    public final CoroutineContextHolder scope;
    public final String tag;

    public PollingTask(String tag, MatchController matchController) {
        this.tag = tag;
        this.holder = matchController;
        this.scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher);
        LiveMatchFallbackConfigSetting liveMatchFallbackConfigSetting = LiveMatchFallbackConfigSetting.INSTANCE;
        // Multiplying by 1000L makes the product a long, so a large config value cannot overflow
        // int; for example, an interval of 5 gives 5000.
        this.intervalMs = liveMatchFallbackConfigSetting.getValue().interval * 1000L;
        this.maxDurationMs = liveMatchFallbackConfigSetting.getValue().maxDuration * 1000L;
    }

    public final void cancel() {
        LiveLogger.info(this.tag, "polling is canceled, stop polling");
        JobSupport job = this.job;
        if (job != null) {
            job.LIZ(null);
        }
        // The field is cleared even when it was already null, so cancel can be called more than
        // once.
        this.job = null;
    }
}
