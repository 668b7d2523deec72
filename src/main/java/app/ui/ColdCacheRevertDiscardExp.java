/*
 * ORs the cold_cache_revert_discard_on_search_exp setting with the new-user gate. When the setting
 * is true, the gate is not read in that call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheRevertDiscardExp extends Lambda implements Function0<Boolean> {
    public ColdCacheRevertDiscardExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "cold_cache_revert_discard_on_search_exp", true, false) || ColdCacheGate.isColdCacheEnabled());
    }
}
