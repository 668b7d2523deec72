/*
 * A zero-argument function that yields true only if both enable and enableRealTimeRead are true in
 * the FollowRealTimeReadExp config.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Real-time read enabled flag.
public final class RealTimeReadEnabled extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		// With enable false, the result is false without consulting enableRealTimeRead.
		return FollowRealTimeReadExp.getConfig().enable && FollowRealTimeReadExp.getConfig().enableRealTimeRead;
	}

	// Real-time read enabled flag.
	public RealTimeReadEnabled()
	{
		super(0);
	}
}
