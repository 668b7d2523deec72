/*
 * A zero-argument function that is true only when the FollowRealTimeReadExp config has both enable
 * and enableAutoLocateUnreadVideo set.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Real-time read auto-locate enabled flag.
public final class RealTimeReadAutoLocateEnabled extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		// && short-circuits, so when enable is false the second getConfig call never happens and
		// the result is false.
		return FollowRealTimeReadExp.getConfig().enable && FollowRealTimeReadExp.getConfig().enableAutoLocateUnreadVideo;
	}

	// Real-time read auto-locate enabled flag.
	public RealTimeReadAutoLocateEnabled()
	{
		super(0);
	}
}
