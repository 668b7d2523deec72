package app.ui;

/**
 * Ordinal-to-case table used by switch statements over {@link BgColorType}.
 */
public final class BgColorTypeSwitchMapCopy {
    public static final int[] $SwitchMap$app$ui$BgColorType;

    static {
        // Sized by values(), so every ordinal has a slot; unlisted constants stay 0.
        int[] table = new int[BgColorType.values().length];
        try {
            table[BgColorType.COLOR_BG_WITHOUT_BRACKETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BgColorType = table;
    }
}
