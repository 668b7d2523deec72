/*
 * Reads the boolean setting whose key ends in jude, passing true and false after it. Changing that
 * spelling would read a different setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerFilterDuplicateColdCacheJudgeSupplier extends Lambda implements Function0 {
    public PlayerFilterDuplicateColdCacheJudgeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_filter_duplicate_cold_cache_jude", true, false);
    }
}
