package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push config from settings, falling back to the default config.
public final class AlveVexConfigDefault extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		final SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
		final Class<AlveVexExperienceOptimize.Config> configClass = AlveVexExperienceOptimize.Config.class;
		final AlveVexExperienceOptimize.Config defaultConfig = AlveVexExperienceOptimize.DEFAULT_CONFIG;
		final Object setting = settings.getSetting(configClass, defaultConfig, "inner_push_experience_optimize", true);
		// A null setting yields DEFAULT_CONFIG, the same object passed to the provider as its
		// default, so both fallback paths return one object.
		if (setting != null)
		{
			return setting;
		}
		return defaultConfig;
	}

	// Inner push config from settings, falling back to the default config.
	public AlveVexConfigDefault()
	{
		super(0);
	}
}
