/*
 * Builds a lookup from AudioVolume ordinal to switch case number at class load: VIDEO_VOICE 1,
 * MUSIC 2 and RECORDING 3.
 */
package app.ui;

public final class AudioTrackSwitchMapD {
    // Ordinal lookup table for switches over AudioVolume.
    public static final int[] $SwitchMap$app$ui$AudioVolume;

    static {
        int[] map = new int[AudioVolume.values().length];
        // A NoSuchFieldError is swallowed, leaving that ordinal's entry at 0 while later entries
        // are still set.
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
