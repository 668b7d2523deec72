package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push only in feed scenes.
public final class AlveVexOnlyInFeed extends Lambda<int[]> implements Function0<int[]>
{

	@Override
	public int[] invoke()
	{
		final int[] onlyInFeed;

		// Read from getConfig on every invocation, with no isEnabled gate in front.
		onlyInFeed = AlveVexExperienceOptimize.getConfig().onlyInFeed;

		return onlyInFeed;
	}

	// Inner push only in feed scenes.
	public AlveVexOnlyInFeed()
	{
		super(0);
	}
}
