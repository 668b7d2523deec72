/*
 * Holds launch-wide state shared by CoreSceneMonitor and PerformanceStateListener, and works out
 * how much remains of a 15-second window counted from launch.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

public final class LaunchState {
	public static volatile boolean launchFinished = false;
	public static long launchTime = 0;
	public static RefreshRateBooster refreshRateBooster = null;
	public static final IStrategyApi strategyApi =
			PluggableExtentionKt.pluggableSpi(IStrategyApi.class);

	/**
	 * Returns 0 once launch is finished and a time is recorded. Otherwise it counts 15000 ms from
	 * launchTime, or from now if no time is set, and clamps the result at 0. Example: launchTime
	 * 1000 and now 5000 give 11000.
	 */
	public static long getRemainingDelay() {
		long loopFinishedTimestamp = 0L;
		if (!launchFinished || LaunchState.launchTime == 0L) {
			long startTime = LaunchState.launchTime;
			if (startTime != 0L) {
				loopFinishedTimestamp = startTime;
			} else {
				loopFinishedTimestamp = SystemClock.elapsedRealtime();
			}
			loopFinishedTimestamp += 15000L;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			long remainingUntilFinished = loopFinishedTimestamp - elapsedRealtime;
			if (remainingUntilFinished > 0L) {
				return remainingUntilFinished;
			}
		}
		return 0L;
	}
}
