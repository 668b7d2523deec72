/*
 * Maps each LinkStickerTheme ordinal to a switch case number: DEFAULT to 1, STYLE_1 to 2 and
 * STYLE_2 to 3. Any other ordinal stays 0.
 */
package app.ui;

public final class LinkStickerThemeSwitchMap {
    public static final int[] $SwitchMap$X$LinkStickerTheme;

    static {
        int[] iArr = new int[LinkStickerTheme.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is missing at
        // run time.
        try {
            iArr[LinkStickerTheme.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LinkStickerTheme.STYLE_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LinkStickerTheme.STYLE_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LinkStickerTheme = iArr;
    }
}
