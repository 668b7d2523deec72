/*
 * Reads the create_package_context_boost setting from SettingsManager2 whenever invoke runs;
 * CreatePackageContextBoostHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreatePackageContextBoostFlag extends Lambda implements Function0 {
    public CreatePackageContextBoostFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "create_package_context_boost", true, false);
    }
}
