/*
 * A zero-argument function that returns fakeRefreshInterval from the FollowRealTimeReadExp config,
 * reading the config anew every time invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FakeRefreshIntervalValue extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		return FollowRealTimeReadExp.getConfig().fakeRefreshInterval;
	}

	public FakeRefreshIntervalValue()
	{
		super(0);
	}
}
