package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexExperienceOptimize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inner push dedup story post switch.
public final class AlveVexDedupStoryPost extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		// Off whenever the experiment is disabled, whatever dedupForStoryPost says; the config is
		// read only when enabled.
		return AlveVexExperienceOptimize.isEnabled() && AlveVexExperienceOptimize.getConfig().dedupForStoryPost;
	}

	// Inner push dedup story post switch.
	public AlveVexDedupStoryPost()
	{
		super(0);
	}
}
