/*
 * Handles CustomStrategy items by wrapping the input map in a MapCondition, ignoring the strategy
 * itself; StrategyCenter3 asks it last, after the primary and secondary handlers.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

import java.util.Map;

public final class CustomStrategyHandler implements StrategyHandler2 {
    @Override
    public DecisionResult2 createResult(Strategy item, Map<String, ? extends Object> inputs) {
        return new MapCondition(inputs);
    }

    @Override
    public boolean supports(Strategy item) {
        return item instanceof CustomStrategy;
    }
}
