/*
 * Holds a Lazy computed on demand by PlayerSettingsCenterAnrOptSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class PlayerSettingsCenterAnrOpt {
    public static final Lazy value = LazyFactory.create(new PlayerSettingsCenterAnrOptSupplier());
}
