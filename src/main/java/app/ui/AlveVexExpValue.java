/*
 * A Kotlin zero-argument function that reads expVal from AlveVexExperienceOptimize.getConfig() on
 * every invoke, so each call sees the current config.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push experience value.
public final class AlveVexExpValue extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		return AlveVexExperienceOptimize.getConfig().expVal;
	}

	// Inner push experience value.
	public AlveVexExpValue()
	{
		super(0);
	}
}
