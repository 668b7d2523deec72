/*
 * Fills a table once, at class load, that maps each AudioVolume ordinal to a case number for
 * switch statements: VIDEO_VOICE is 1, MUSIC 2 and RECORDING 3.
 */
package app.ui;

public final class AudioTrackSwitchMapA {
    // Ordinal lookup table for switches over AudioVolume.
    public static final int[] $SwitchMap$app$ui$AudioVolume;

    static {
        int[] map = new int[AudioVolume.values().length];
        // If the constant is absent at run time, the error is swallowed and its slot stays 0,
        // which no case matches.
        try {
            map[AudioVolume.VIDEO_VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AudioVolume.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AudioVolume.RECORDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AudioVolume = map;
    }
}
