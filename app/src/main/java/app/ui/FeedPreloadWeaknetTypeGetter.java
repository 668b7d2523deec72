/*
 * Supplies the integer at "feed_preload_weaknet_type" from the primary settings provider, querying
 * it again on every invoke since the getter itself keeps no state.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FeedPreloadWeaknetTypeGetter extends Lambda<Integer> implements Function0<Integer> {
    public FeedPreloadWeaknetTypeGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "feed_preload_weaknet_type",
                true
        );
    }
}
