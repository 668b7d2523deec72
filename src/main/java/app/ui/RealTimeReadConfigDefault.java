package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Real-time read config from settings, with a built-in fallback.
public final class RealTimeReadConfigDefault extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		final Object setting = SettingsManager2.getPrimaryProvider()
				.getSetting(FollowRealTimeReadExp.Config.class, FollowRealTimeReadExp.DEFAULT_CONFIG,
				"following_feed_real_time_read_exp", true);
		// A null setting falls back to a config built here with all four flags false, not to
		// DEFAULT_CONFIG.
		if (setting == null)
		{
			return new FollowRealTimeReadExp.Config(false, false, false, false, 240, 240, 500, 86400L, 0L);
		}
		return setting;
	}

	// Real-time read config from settings, with a built-in fallback.
	public RealTimeReadConfigDefault()
	{
		super(0);
	}
}
