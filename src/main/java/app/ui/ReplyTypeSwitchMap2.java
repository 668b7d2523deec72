/*
 * Provides a second pair of ordinal-indexed case tables, built the same way: 1-based numbers for
 * listed constants, 0 for the rest, and an entry left unset when its constant is missing at
 * runtime.
 */
package app.ui;

public final class ReplyTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$ReplyEntranceType;
    public static final int[] $SwitchMap$app$ui$InputSource4;

    static {
        // Only four reply entrance types are numbered here, so every other entrance type reads as
        // 0.
        int[] iArr = new int[ReplyEntranceType.values().length];
        try {
            iArr[ReplyEntranceType.TYPE_MUF_QUICK_ENTRANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[ReplyEntranceType.TYPE_REPOST_PANEL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ReplyEntranceType = iArr;
        int[] iArr1 = new int[InputSource4.values().length];
        try {
            iArr1[InputSource4.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[InputSource4.EMOJI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr1[InputSource4.STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$InputSource4 = iArr1;
    }
}
