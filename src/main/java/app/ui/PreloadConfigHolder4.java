package app.ui;

import com.ss.android.ugc.aweme.ab.ToplivePagePreloadConfig;

/**
 * Holder for the toplive preload config instance.
 */
public final class PreloadConfigHolder4 {

	/**
	 * One shared config, built once when the class loads, never reassigned.
	 */
	public static final ToplivePagePreloadConfig CONFIG =
		new ToplivePagePreloadConfig(false, 3, 60);
}
