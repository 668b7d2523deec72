/*
 * Builds an ordinal-to-case table like StickerTypeIndexMapA, covering 10 StickerType4 constants
 * numbered 1 to 10 from TEXT to COMMENT; all others read as 0. TEXT is 1 here, 4 in
 * StickerTypeIndexMapB and 7 in StickerTypeIndexMapA, so the numbers mean nothing outside this
 * table.
 */
package app.ui;

public final class StickerTypeIndexMapC {
    // Maps StickerType4 ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$ui$StickerType4;

    static {
        // One zero-filled slot per constant, indexed by ordinal.
        int[] is = new int[StickerType4.values().length];
        // A missing constant throws NoSuchFieldError, which is caught, so its slot stays 0.
        try {
            is[StickerType4.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.POLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.DONATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_COUNTDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_EVENT_COUNTDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.EMOJI_SLIDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.DM_GROUP_CHAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.ARTICLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.SOCIAL_AVATAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.COMMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerType4 = is;
    }
}
