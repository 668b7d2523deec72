/*
 * Picks the prediction engine from the engine type in the cold-boot config. Type 1 gives the
 * Pitaya predictor, type 2 the no-op collector, and any other value the local predictor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EngineSelector extends LambdaBase implements Function0 {
  public EngineSelector() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int engineType = ColdBootInit.getConfig().getEngineType();
    if (engineType == 1) {
      return PitayaPerformancePredictor.INSTANCE;
    } else if (engineType != 2) {
      return LocalPerformancePredictor.INSTANCE;
    } else {
      return NoOpFeatureCollector.INSTANCE;
    }
  }
}
