/*
 * Holds the same table as its siblings, mapping AudioVolume ordinals to case numbers: VIDEO_VOICE
 * 1, MUSIC 2 and RECORDING 3.
 */
package app.ui;

public final class AudioTrackSwitchMapB {
    // Ordinal lookup table for switches over AudioVolume.
    public static final int[] $SwitchMap$app$ui$AudioVolume;

    static {
        int[] map = new int[AudioVolume.values().length];
        // A missing constant is ignored and leaves its slot at 0, so the remaining entries are
        // still filled.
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
