package app.ui;

/**
 * Ordinal-to-case table used by switch statements over {@link BgColorType}.
 */
public final class BgColorTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BgColorType;

    static {
        int[] table = new int[BgColorType.values().length];
        try {
            // Case numbers start at 1; a slot left at 0 falls to the switch default.
            table[BgColorType.COLOR_BG_WITHOUT_BRACKETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BgColorType = table;
    }
}
