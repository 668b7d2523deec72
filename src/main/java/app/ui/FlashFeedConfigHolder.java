/*
 * Shared holders for flash-feed feature configs: an empty default, a key set that
 * FlashFeedConfigKeysProvider fills, and a deferred value built from that provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFeedPbFeatureConfigs;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FlashFeedConfigHolder {

    public static final FlashFeedPbFeatureConfigs configs = new FlashFeedPbFeatureConfigs(null);
    public static final Set<String> configKeys = new LinkedHashSet<>();
    public static final DeferredValue2 configValues = LazyFactory2.create(new FlashFeedConfigKeysProvider());

}
