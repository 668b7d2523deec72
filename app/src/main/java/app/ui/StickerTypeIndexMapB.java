/*
 * Builds the same kind of ordinal-to-case table as StickerTypeIndexMapA, for 15 StickerType4
 * constants numbered 1 to 15 from INFO to ARTICLE. Every other constant, including TIME_PORTAL,
 * COMMENT and DM_GROUP_CHAT, reads as 0. HASH_TAG is 2 here but 17 in StickerTypeIndexMapA, so a
 * number from this table must not be compared with one from another table.
 */
package app.ui;

public final class StickerTypeIndexMapB {
    // Maps StickerType4 ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$ui$StickerType4;

    static {
        // One zero-filled slot per constant, indexed by ordinal, so unlisted ordinals stay 0.
        int[] is = new int[StickerType4.values().length];
        // A NoSuchFieldError for a constant leaves that slot at 0, and loading continues with the
        // next store.
        try {
            is[StickerType4.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.HASH_TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.MENTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.POLL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.DONATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_COUNTDOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_EVENT_COUNTDOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.ADD_YOURS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.MUSIC_STICKER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LOCATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.EMOJI_SLIDER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.INTERACTIVE_EMOJI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LINK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.ARTICLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after all stores.
        $SwitchMap$app$ui$StickerType4 = is;
    }
}
