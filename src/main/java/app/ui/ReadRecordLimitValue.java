/*
 * A zero-argument function that returns readRecordLimit from the FollowRealTimeReadExp config,
 * looked up fresh on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadRecordLimitValue extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		return FollowRealTimeReadExp.getConfig().readRecordLimit;
	}

	public ReadRecordLimitValue()
	{
		super(0);
	}
}
