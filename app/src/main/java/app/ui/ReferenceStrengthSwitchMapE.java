/*
 * Static table mapping each ReferenceStrength ordinal to a case number: NOT_AVAILABLE 1, WEAK 2,
 * STRONG 3, and any other constant 0.
 */
package app.ui;

public final class ReferenceStrengthSwitchMapE {
    public static final int[] $SwitchMap$app$ui$ReferenceStrength;

    static {
        int[] map = new int[ReferenceStrength.values().length];
        // Each write is guarded on its own, so a constant missing at run time leaves its slot at 0
        // without stopping the others.
        try {
            map[ReferenceStrength.NOT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReferenceStrength.WEAK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReferenceStrength.STRONG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ReferenceStrength = map;
    }
}
