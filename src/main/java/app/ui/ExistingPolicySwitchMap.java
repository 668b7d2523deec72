/*
 * Builds a table indexed by ExistingPolicy ordinal in which KEEP gives 1, REPLACE 2 and APPEND 3,
 * and any other constant stays 0.
 */
package app.ui;

public final class ExistingPolicySwitchMap {
    public static final int[] $SwitchMap$app$ui$ExistingPolicy = new int[ExistingPolicy.values().length];

    static {
        try { $SwitchMap$app$ui$ExistingPolicy[ExistingPolicy.KEEP.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ExistingPolicy[ExistingPolicy.REPLACE.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ExistingPolicy[ExistingPolicy.APPEND.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
