/*
 * Holds a map from scenario name to boolean, initialised through MapUtilsKt.emptyMap().
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;
import X.MapUtilsKt;

import java.util.Map;

public final class BehaviorData {
  @_0Cdb("scenario_to_display")
  public Map<String, Boolean> scenarioToDisplay = MapUtilsKt.emptyMap();
}
