/*
 * Holds a Lazy computed on demand by SmartPreloadV3DowngradeSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class SmartPreloadV3Downgrade {
    public static final Lazy value = LazyFactory.create(new SmartPreloadV3DowngradeSupplier());
}
