/*
 * Reads the string_cache_task_type_ab setting from SettingsManager2 whenever invoke runs;
 * StringCacheTaskTypeAbHolder caches it without synchronization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringCacheTaskTypeAbFlag extends Lambda implements Function0 {
    public StringCacheTaskTypeAbFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "string_cache_task_type_ab", true, false);
    }
}
