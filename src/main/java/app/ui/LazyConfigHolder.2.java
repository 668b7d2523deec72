/*
 * Holds a fixed default story cache config and a lazy value that loads the live config through
 * StoryCacheConfigLoader, falling back to that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.InboxSkylightStoryCacheConfig;

public final class LazyConfigHolder {
	public static final InboxSkylightStoryCacheConfig storyCacheConfig = new InboxSkylightStoryCacheConfig(true, false, true, 86400L, 10L);
	public static final LazyValue storyCacheLazy = LazyFactory2.create(new StoryCacheConfigLoader());
}
