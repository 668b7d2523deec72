/*
 * Caches the feed_downgrade_component_fallback_timeout long after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedDowngradeComponentFallbackTimeoutHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new FeedDowngradeComponentFallbackTimeoutFlag());
}
