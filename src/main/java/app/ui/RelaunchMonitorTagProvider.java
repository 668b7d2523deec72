/*
 * Supplies a new ShopLogger tagged "MainActivityRelaunchMonitorAssem" on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RelaunchMonitorTagProvider extends Lambda implements Function0 {
    public RelaunchMonitorTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShopLogger("MainActivityRelaunchMonitorAssem");
    }
}
