package app.ui;

/**
 * Maps each CornerPosition ordinal to a case number from 1 to 4 for use in switch statements.
 */
public final class PositionSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$CornerPosition;

    static {
        int[] map = new int[CornerPosition.values().length];
        // Each catch skips a constant that is absent at run time. Its slot stays 0, which matches
        // no case.
        try {
            map[CornerPosition.TOP_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CornerPosition.TOP_END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CornerPosition.BOTTOM_START.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CornerPosition.BOTTOM_END.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$CornerPosition = map;
    }
}
