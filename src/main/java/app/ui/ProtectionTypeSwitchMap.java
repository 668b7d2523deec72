/*
 * Maps each ProtectionType ordinal to a small case number for use in switch statements.
 */
package app.ui;

public final class ProtectionTypeSwitchMap {
    // Maps ProtectionType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$ProtectionType;

    static {
        int[] map = new int[ProtectionType.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is caught and that slot stays 0,
        // which matches no case.
        try {
            map[ProtectionType.MEDITATION_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProtectionType.DAILY_SCREEN_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ProtectionType = map;
    }
}
