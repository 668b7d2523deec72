/*
 * Lookup table from each TimelineTrackType constant's ordinal to a fixed case number from 1 to 15,
 * for switch statements over that enum. It is built once at class initialization and shared
 * through a static array.
 */
package app.ui;

public final class EditorTypeSwitchMap {
    // Maps TimelineTrackType constants to switch case indices.
    public static final int[] $SwitchMap$app$ui$TimelineTrackType;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index; entries
        // never assigned stay 0 and match no case.
        int[] mapping = new int[TimelineTrackType.values().length];
        // Each assignment has its own try, so a constant absent from the enum at run time throws
        // NoSuchFieldError and leaves only its entry at 0 instead of failing class initialization.
        // For example, CAPTION's ordinal entry holds 4.
        try {
            mapping[TimelineTrackType.MAIN_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.SUB_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.ADJUST_FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.CAPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.AI_GENERATING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.EFFECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.FILTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.AUDIO_SOUND_EFFECT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.AUDIO_MUSIC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.AUDIO_RECORD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.AUDIO_NONE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.MAGIC_GENERATING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineTrackType.LYRIC.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every entry has been attempted.
        $SwitchMap$app$ui$TimelineTrackType = mapping;
    }
}
