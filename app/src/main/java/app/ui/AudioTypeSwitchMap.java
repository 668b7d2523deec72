/*
 * Builds, once when the class loads, a table from AudioResourceType ordinals to 1, 2 and 3 for
 * three audio types; every other ordinal stays 0.
 */
package app.ui;

public final class AudioTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$AudioResourceType;

    static {
        int[] map = new int[AudioResourceType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, so only that entry is left at 0.
        try {
            map[AudioResourceType.NORMAL_MV_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AudioResourceType.ALGORITHM_MV_AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AudioResourceType.MUSIC_MV_AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AudioResourceType = map;
    }
}
