/*
 * Holds a map from entrance strategy to on/off switch that keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureSwitchHolder {
    public final Map<AiMojiEntranceStrategy, Boolean> featureSwitches = new LinkedHashMap<>();
}
