/*
 * True if cold_cache_revert_insert_v3_exp is enabled or ColdCacheGate marks a new user. It is
 * false only when both are false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheRevertInsertExp extends Lambda implements Function0<Boolean> {
    public ColdCacheRevertInsertExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "cold_cache_revert_insert_v3_exp", true, false) || ColdCacheGate.isColdCacheEnabled());
    }
}
