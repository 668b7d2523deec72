package app.ui;

/**
 * Ordinal lookup table for switches over {@link RiskLevel}.
 */
public final class RiskLevelSwitchMap {
    public static final int[] $SwitchMap$app$ui$RiskLevel;

    static {
        int[] mapping = new int[RiskLevel.values().length];
        // The catch keeps the table loadable if ALL_RISKY is missing at runtime; unmapped ordinals
        // read 0.
        try {
            mapping[RiskLevel.ALL_RISKY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RiskLevel = mapping;
    }
}
