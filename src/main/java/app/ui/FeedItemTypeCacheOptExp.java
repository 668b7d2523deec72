/*
 * Holds a default feed item type cache setting model, plus two lazy values built from separate
 * ArrayLookup entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FeedItemTypeCacheOptExpSettingModel;

public final class FeedItemTypeCacheOptExp {

   public static final FeedItemTypeCacheOptExpSettingModel defaultSetting = new FeedItemTypeCacheOptExpSettingModel("");
   public static final LazyValue firstSettingLazy = LazyFactory.lazy(ArrayLookup.get(73));
   public static final LazyValue secondSettingLazy = LazyFactory.lazy(ArrayLookup.get(74));
}
