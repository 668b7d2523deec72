/*
 * Reads the disable_sr_when_df_not_installed boolean through the booleanValue call on
 * SettingsManager2's primary provider; DfNotInstalledFlag wraps this function in a Lazy to cache
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DfNotInstalledSrProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public DfNotInstalledSrProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "disable_sr_when_df_not_installed", true, false);
    }
}
