/*
 * Computes a cutoff timestamp: the current wall-clock milliseconds minus a period read once
 * through ConsumedWindowPeriodLambda.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConsumedVideoWindow
{
	/**
	 * LazyKt.lazy runs the settings read on the first getValue and caches it, so later changes to
	 * the setting are not seen.
	 */
	public static final Lazy windowStart = LazyKt.lazy(new ConsumedWindowPeriodLambda());

	public static long elapsedSinceWindowStart() {
		long now = System.currentTimeMillis();
		long period = ((Number) windowStart.getValue()).longValue();
		// Worked example: if now is 10,000,000 and the period is 1,800,000, the result is
		// 8,200,000.
		return now - period;
	}
}
