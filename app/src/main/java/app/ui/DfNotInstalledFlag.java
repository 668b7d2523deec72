/*
 * Caches the disable_sr_when_df_not_installed boolean; isSrDisabled returns it, reading settings
 * only on its first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DfNotInstalledFlag {
    public static final Lazy<Boolean> srValue = LazyKt.lazy(new DfNotInstalledSrProvider());

    public static final boolean isSrDisabled() {
        return srValue.getValue().booleanValue();
    }
}
