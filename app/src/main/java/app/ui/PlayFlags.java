/*
 * Holds the chained preload settings. preloadLazy has the raw experiment value, preloadLevelLazy
 * adjusts it for internal builds, and preloadFlagLazy is true when that adjusted level is 1. The
 * three AtomicBooleans start false.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;

public final class PlayFlags {

    public static final Lazy preloadLazy = LazyFactory.lazy(new DetailPagePlayerPreloadSupplier());

    public static final Lazy preloadLevelLazy = LazyFactory.lazy(new DetailPagePlayerPreloadLevelSupplier());

    public static final Lazy preloadFlagLazy = LazyFactory.lazy(new DetailPagePlayerPreloadFlagSupplier());
    public static final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    public static final AtomicBoolean preloadReported = new AtomicBoolean(false);
    public static final AtomicBoolean preloadFlagged = new AtomicBoolean(false);
}
