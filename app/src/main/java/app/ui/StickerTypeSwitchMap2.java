/*
 * Lookup table that turns a StickerType4 ordinal into a small case number for switch statements,
 * filled once when the class loads.
 */
package app.ui;

public final class StickerTypeSwitchMap2 {
    /**
     * Indexed by ordinal: ADD_YOURS maps to 1 and so on up to ARTICLE, which maps to 8. Any
     * constant not listed keeps the default 0.
     */
    public static final int[] $SwitchMap$app$ui$StickerType4;

    static {
        // Sized from values(), so every constant has a slot even if it gets no case number.
        int[] iArr = new int[StickerType4.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a missing constant leaves only
        // its own slot at 0 and the rest still fill.
        try {
            iArr[StickerType4.ADD_YOURS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StickerType4.MUSIC_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[StickerType4.PICTURE_HASHTAG_GLOBAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[StickerType4.PICTURE_HASHTAG_EMBED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[StickerType4.PICTURE_HASHTAG_SINGLE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[StickerType4.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[StickerType4.MENTION.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[StickerType4.ARTICLE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$ui$StickerType4 = iArr;
    }
}
