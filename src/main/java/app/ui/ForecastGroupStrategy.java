/*
 * Page strategy bound to the forecast group scene, with its boolean switch off.
 */
package app.ui;

import unnamed.StrategyScene;

public final class ForecastGroupStrategy extends PageStrategy {
    public ForecastGroupStrategy() {
        super(StrategyScene.STRATEGY_SCENE_FORECAST_GROUP_CONFIG, false);
    }
}
