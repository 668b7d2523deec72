package app.ui;

import java.util.Map;

/**
 * Stored switches override per-strategy defaults. The map is kept as given, not copied.
 */
public final class FeatureSwitchStore implements StateMarker {
    public final Map<AiMojiEntranceStrategy, Boolean> switches;

    public FeatureSwitchStore(Map<AiMojiEntranceStrategy, Boolean> map) {
        this.switches = map;
    }

    // Falls back to the strategy's default when no switch is stored.
    public final boolean state(AiMojiEntranceStrategy aiMojiEntranceStrategy) {
        Boolean bool = this.switches.get(aiMojiEntranceStrategy);
        return bool != null ? bool.booleanValue() : aiMojiEntranceStrategy.getDefaultEnable();
    }
}
