/*
 * Reads the appsflyer_resource_opt setting from SettingsManager2 whenever invoke runs;
 * AppsflyerResourceOptHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppsflyerResourceOptFlag extends Lambda implements Function0 {
    public AppsflyerResourceOptFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "appsflyer_resource_opt", true, false);
    }
}
