/*
 * Reads the boolean setting launch_mob_refactored_version_ab from the primary provider, passing
 * true and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMobRefactoredVersionAbSupplier extends Lambda implements Function0 {
    public LaunchMobRefactoredVersionAbSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "launch_mob_refactored_version_ab", true, false);
    }
}
