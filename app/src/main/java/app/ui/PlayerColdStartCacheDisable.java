/*
 * Holds a Lazy computed on demand by PlayerColdStartCacheDisableSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class PlayerColdStartCacheDisable {
    public static final Lazy value = LazyFactory.create(new PlayerColdStartCacheDisableSupplier());
}
