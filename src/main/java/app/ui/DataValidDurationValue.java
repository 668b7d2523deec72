/*
 * A zero-argument function that returns dataValidDuration from the FollowRealTimeReadExp config,
 * fetched again on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataValidDurationValue extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		return FollowRealTimeReadExp.getConfig().dataValidDuration;
	}

	public DataValidDurationValue()
	{
		super(0);
	}
}
