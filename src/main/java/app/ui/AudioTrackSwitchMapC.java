/*
 * Maps AudioVolume ordinals to switch case numbers once, at class load: VIDEO_VOICE 1, MUSIC 2 and
 * RECORDING 3.
 */
package app.ui;

public final class AudioTrackSwitchMapC {
    // Ordinal lookup table for switches over AudioVolume.
    public static final int[] $SwitchMap$app$ui$AudioVolume;

    static {
        int[] map = new int[AudioVolume.values().length];
        // Each constant has its own try, so one that is missing at run time leaves only its own
        // slot at 0.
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
