/*
 * Data access contract for stored strategies: look up one or several by name, insert a batch that
 * returns a list of Long values, and delete by names.
 */
package app.ui;

import java.util.List;

public interface StrategyDao {

    StrategyEntity getStrategyByName(String name);

    List<StrategyEntity> getStrategiesByNames(List<String> strategyNames);

    List<Long> insertStrategies(List<StrategyEntity> strategies);

    void deleteStrategies(List<String> strategyName);

}
