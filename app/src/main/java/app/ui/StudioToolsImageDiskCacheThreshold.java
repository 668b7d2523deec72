/*
 * Holds a Lazy computed on demand by StudioToolsImageDiskCacheThresholdSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StudioToolsImageDiskCacheThreshold {
    public static final Lazy value = LazyFactory.create(new StudioToolsImageDiskCacheThresholdSupplier());
}
