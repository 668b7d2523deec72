/*
 * Supplies the cold-cache revert strategy config when invoked as a Kotlin Function0. The
 * cold-cache gate is checked first and short-circuits to a fixed strategy; otherwise the config is
 * read from the primary settings provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheRevertStrategyConfig;

import kotlin.jvm.functions.Function0;

/**
 * Cold-cache revert strategy config provider. Mirrors {@link
 * PlayerColdCachePoolConfigProvider}; falls back to default if settings fetch throws.
 */
public final class ColdCacheRevertStrategyProvider extends PlayerCoreSettings2 implements Function0 {

    public ColdCacheRevertStrategyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            // When the gate is on, the settings read is skipped entirely.
            if (ColdCacheGate.isColdCacheEnabled()) {
                result = RevertStrategyDefaults.coldCacheStrategy;
            } else {
                result =
                        SettingsManager2.getPrimaryProvider()
                                .getConfig(
                                        true,
                                        "cold_cache_revert_strategy_exp",
                                        31744,
                                        ColdCacheRevertStrategyConfig.class,
                                        RevertStrategyDefaults.defaultStrategy,
                                        2);
                // A null from getConfig is replaced by the default, so this branch never yields
                // null.
                if (result == null) result = RevertStrategyDefaults.defaultStrategy;
            }
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // Any Throwable, including one from the gate check, is recorded as a ResultFailure, so
            // the return expression can substitute the default.
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.exceptionOrNull_impl(result) != null
                ? RevertStrategyDefaults.defaultStrategy : result;
    }
}
