package app.ui;

/**
 * Maps each card type's ordinal to a case number: MAIN_PAGE to 1 and OPT_IN to 2. Any other
 * ordinal stays 0.
 */
public final class CardTypeSwitchMap3 {
    public static final int[] $SwitchMap$X$OneStopCardType;

    static {
        int[] iArr = new int[OneStopCardType.values().length];
        // Enum constants may be missing at runtime; such entries are skipped.
        try {
            iArr[OneStopCardType.MAIN_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[OneStopCardType.OPT_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$OneStopCardType = iArr;
    }
}
