/*
 * A zero-argument function that returns autoLocateUnreadVideoLatency from the
 * FollowRealTimeReadExp config, looking the config up again on every invoke call.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoLocateLatencyValue extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		return FollowRealTimeReadExp.getConfig().autoLocateUnreadVideoLatency;
	}

	public AutoLocateLatencyValue()
	{
		super(0);
	}
}
