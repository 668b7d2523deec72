package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push pull delay millis.
public final class AlveVexPullDelayMillis extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		// Multiplying by 1000L converts to millis in long arithmetic, so 3 gives 3000 without int
		// overflow.
		return AlveVexExperienceOptimize.getConfig().pullDelayByDm * 1000L;
	}

	// Inner push pull delay millis.
	public AlveVexPullDelayMillis()
	{
		super(0);
	}
}
