/*
 * Caches the enable_fix_legacy_component_priority_maker_mob flag lazily. isEnabled unboxes the
 * cached Boolean each time it is called.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableFixLegacyComponentPriorityMakerMobHolder {
    public static final Lazy value = LazyKt.lazy(new EnableFixLegacyComponentPriorityMakerMobSupplier());

    public static boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
