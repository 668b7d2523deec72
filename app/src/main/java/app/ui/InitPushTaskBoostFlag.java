/*
 * Reads the init_push_task_boost setting from SettingsManager2 whenever invoke runs;
 * InitPushTaskBoostHolder caches the result lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitPushTaskBoostFlag extends Lambda implements Function0 {
    public InitPushTaskBoostFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "init_push_task_boost", true, false);
    }
}
