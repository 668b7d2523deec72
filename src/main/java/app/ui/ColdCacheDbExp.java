/*
 * Combines the cold_cache_db_exp setting with ColdCacheGate's new-user state; the result equals
 * dbExpOn || isColdCacheEnabled().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheDbExp extends Lambda implements Function0<Boolean> {
    public ColdCacheDbExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean dbExpOn = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "cold_cache_db_exp", true, false);
        boolean z = true;
        // Because && short-circuits, the new-user gate is consulted only when the setting is
        // false. A true setting alone keeps z true.
        if (!dbExpOn && !ColdCacheGate.isColdCacheEnabled()) {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
