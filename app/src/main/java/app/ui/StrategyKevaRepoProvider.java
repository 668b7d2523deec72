/*
 * Each invoke looks up the key-value repository named "starship_strategy_platform_repo" through
 * Keva.getRepo and returns it untyped.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class StrategyKevaRepoProvider extends Lambda implements Function0 {
    public StrategyKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("starship_strategy_platform_repo");
    }
}
