/*
 * Lazy initializer that reads a long period from the primary settings provider under the
 * fourth-argument key, boxed as Object for ConsumedVideoWindow to unbox.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsumedWindowPeriodLambda extends Lambda implements Function0
{

	@Override
	public final Object invoke() {
		return SettingsManager2.getPrimaryProvider().getLong(31744, 1800000L, "tt_fyp_remove_consumed_in_other_scene_videos_time_period_ms", true);
	}

    public ConsumedWindowPeriodLambda() {
		super(0);
	}
}
