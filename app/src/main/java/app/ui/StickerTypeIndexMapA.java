/*
 * Builds, once at class load, a table that turns a StickerType4 constant into a small case number.
 * The array is indexed by the constant's ordinal and holds 1 to 26 for the listed constants, in
 * the order written here. A switch over StickerType4 can read the table with value.ordinal() and
 * branch on the number. Constants that are not listed, and any listed one missing when the class
 * loads, read as 0. The numbers belong to this table only: StickerTypeIndexMapB and
 * StickerTypeIndexMapC number the same constants differently.
 */
package app.ui;

public final class StickerTypeIndexMapA {
    // Maps StickerType4 ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$ui$StickerType4;

    static {
        // Sized from values().length, so every ordinal is a valid index. Java zero-fills the
        // array, so 0 means "no case".
        int[] is = new int[StickerType4.values().length];
        // Each store sits in its own try. A NoSuchFieldError for one constant then skips only that
        // entry and leaves it at 0, while the rest are still filled.
        try {
            is[StickerType4.TIME_PORTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: POLL gets 2 here, so if POLL has ordinal 1 then is[1] == 2.
            is[StickerType4.POLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.ARTICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.DONATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.ADD_YOURS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_COUNTDOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_EVENT_STORY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LIVE_EVENT_COUNTDOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.AI_CAPTION_TAG.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.COMMENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.MEME_SONG_TEXT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LYRIC_STICKER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LOCATION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.MENTION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.HASH_TAG.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.INTERACTIVE_EMOJI.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.EMOJI_SLIDER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.MUSIC_STICKER.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.LINK.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.SHARED_COMMENT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.SECRET_REPLIES.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.SECRET_REPLIES_RESPONSE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.SOCIAL_AVATAR.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType4.DM_GROUP_CHAT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // The static final field is assigned once, after every entry has been written.
        $SwitchMap$app$ui$StickerType4 = is;
    }
}
