package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push pull avoid dm switch.
public final class AlveVexPullAvoidDm extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		// isEnabled is checked first, and short-circuiting skips the config read while the
		// experiment is off.
		return AlveVexExperienceOptimize.isEnabled() && AlveVexExperienceOptimize.getConfig().pullAvoidDm;
	}

	// Inner push pull avoid dm switch.
	public AlveVexPullAvoidDm()
	{
		super(0);
	}
}
