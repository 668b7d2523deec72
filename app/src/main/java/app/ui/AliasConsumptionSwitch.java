/*
 * Caches the alias consumption setting: the first isEnabled call runs AliasConsumptionFlag, and
 * later calls reuse that same value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AliasConsumptionSwitch {
    public static final Lazy enabled = LazyKt.lazy(new AliasConsumptionFlag());

    public static boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }
}
