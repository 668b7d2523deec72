/*
 * Parses as (dbExp && step >= 1) || new user. With the step setting at -1, only a new user makes
 * it true.
 */
package app.ui;

public final class ColdCacheDbOptStep {
    public static final boolean shouldUseColdCacheDb() {
        return ((Boolean) ColdCacheDbExpHolder.coldCacheDbExp$delegate.getValue()).booleanValue() && SettingsProvider.getPrimaryProvider().getIntValue(31744, -1, "cold_cache_db_opt_step_exp", true) >= 1 || ColdCacheGate.isColdCacheEnabled();
    }
}
