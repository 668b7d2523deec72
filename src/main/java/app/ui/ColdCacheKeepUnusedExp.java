/*
 * True if player_cold_cache_keep_unused_video is on, and otherwise falls through to
 * ColdCacheGate's new-user answer. For example, a false setting for a new user still gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheKeepUnusedExp extends Lambda implements Function0<Boolean> {
    public ColdCacheKeepUnusedExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "player_cold_cache_keep_unused_video", true, false) || ColdCacheGate.isColdCacheEnabled());
    }
}
