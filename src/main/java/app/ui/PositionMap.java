package app.ui;

public final class PositionMap {
    // Switch case indices by ItemPosition ordinal
    public static final int[] $SwitchMap$app$ui$ItemPosition;

    static {
        // FIRST, MIDDLE and LAST map to 1, 2 and 3; other ItemPosition slots stay 0.
        int[] map = new int[ItemPosition.values().length];
        // Each lookup is guarded alone, so one missing constant skips only its slot.
        try {
            map[ItemPosition.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ItemPosition.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ItemPosition.LAST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ItemPosition = map;
    }
}
