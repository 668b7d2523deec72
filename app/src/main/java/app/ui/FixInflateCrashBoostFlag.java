/*
 * Reads the fix_inflate_crash_boost setting from SettingsManager2 whenever invoke runs;
 * FixInflateCrashBoostHolder caches the result lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixInflateCrashBoostFlag extends Lambda implements Function0 {
    public FixInflateCrashBoostFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "fix_inflate_crash_boost", true, false);
    }
}
