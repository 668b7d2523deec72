/*
 * Lookup table from a PlayerView7 ordinal to a case number: DOWNLOAD_MASK maps to 1, DOWNLOAD_CARD
 * to 2, and every other constant stays 0.
 */
package app.ui;

/**
 * Maps {@link PlayerView7} ordinals to switch case labels.
 */
public final class DownloadTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlayerView7;

    static {
        int[] map = new int[PlayerView7.values().length];
        try {
            // A NoSuchFieldError, raised if the constant is missing at run time, is swallowed, so
            // the table still builds with that entry left at 0.
            map[PlayerView7.DOWNLOAD_MASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PlayerView7.DOWNLOAD_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PlayerView7 = map;
    }
}
