/*
 * Lookup tables for switch statements over two enums: each array is indexed by a constant's
 * ordinal and holds a 1-based case number, with 0 for any constant not listed.
 */
package app.ui;

public final class EnumSwitchMapA {
    public static final int[] $SwitchMap$app$ui$AudioSourceType;
    public static final int[] $SwitchMap$app$ui$AudioTrackType;

    static {
        int[] sourceTypes = new int[AudioSourceType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, leaving its slot 0
        // instead of failing class initialization.
        try {
            sourceTypes[AudioSourceType.RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceTypes[AudioSourceType.SOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AudioSourceType = sourceTypes;
        // For example, AudioTrackType.TEXT_TO_SPEECH gets 4 at its ordinal's index.
        int[] trackTypes = new int[AudioTrackType.values().length];
        try {
            trackTypes[AudioTrackType.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            trackTypes[AudioTrackType.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            trackTypes[AudioTrackType.SOUND_EFFECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            trackTypes[AudioTrackType.TEXT_TO_SPEECH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AudioTrackType = trackTypes;
    }
}
