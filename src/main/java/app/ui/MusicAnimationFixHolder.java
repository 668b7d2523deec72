/*
 * Resolves the music animation fix experiment once, in the static initializer, keeping a
 * both-false default when the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.FixData;

public final class MusicAnimationFixHolder {
    public static final FixData musicAnimationFix;

    static {
        FixData fallback = new FixData(false, false);
        FixData data = (FixData) ExperimentSettings
                .getPrimaryProvider()
                .getConfig(FixData.class, fallback, "music_animation_fix_exp", true);
        // Because this runs at class load, an exception here fails class initialization.
        musicAnimationFix = data != null ? data : fallback;
    }
}
