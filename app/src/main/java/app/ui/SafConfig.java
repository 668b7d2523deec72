/*
 * Inverts only_enabled_saf_activity: isDisabled is true when the boolean from
 * OnlyEnabledSafActivitySupplier, held in a Lazy, is false.
 */
package app.ui;

import kotlin.Lazy;

public final class SafConfig {

    public static final Lazy valueLazy = LazyFactory.lazy(new OnlyEnabledSafActivitySupplier());

    public static final boolean isDisabled() {
        return !((Boolean) valueLazy.getValue()).booleanValue();
    }
}
