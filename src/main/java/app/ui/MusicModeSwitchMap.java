/*
 * Lookup table from BanMusicMode ordinals to switch case numbers 1 to 3, built once when the class
 * initializes; any mode not listed maps to 0.
 */
package app.ui;

// BanMusicMode 的 switch 映射表
public final class MusicModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BanMusicMode;

    static {
        int[] ordinals = new int[BanMusicMode.values().length];
        // Each entry catches NoSuchFieldError, so a missing enum constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[BanMusicMode.FROM_STRIP_MUSIC_PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BanMusicMode.FROM_ADD_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BanMusicMode.FROM_REPLACE_STRIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BanMusicMode = ordinals;
    }
}
