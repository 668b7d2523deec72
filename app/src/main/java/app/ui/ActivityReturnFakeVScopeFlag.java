/*
 * Reads the activity_return_fake_VScope_when_destroyed setting from SettingsManager2 whenever
 * invoke runs; its holder caches it in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityReturnFakeVScopeFlag extends Lambda implements Function0 {
    public ActivityReturnFakeVScopeFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "activity_return_fake_VScope_when_destroyed", true, false);
    }
}
