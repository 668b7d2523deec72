/*
 * Maps RiskLevel ordinals to case numbers 1, 2 and 3 for STRANGER_NOT_RISKY, ALL_STRANGER and
 * ALL_RISKY, while slots of other ordinals stay 0. A NoSuchFieldError for any constant is ignored,
 * leaving its slot 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link RiskLevel}.
 */
public final class RiskCategorySwitchMap {
    public static final int[] $SwitchMap$app$ui$RiskLevel;

    static {
        int[] mapping = new int[RiskLevel.values().length];
        try {
            mapping[RiskLevel.STRANGER_NOT_RISKY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RiskLevel.ALL_STRANGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RiskLevel.ALL_RISKY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RiskLevel = mapping;
    }
}
