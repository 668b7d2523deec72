/*
 * Decides whether the current music can be looped in recording, based on the loop settings, the
 * shoot mode and the music's length.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class MusicEligibility {
    public static final int INITIAL_VALUE = 0;

    public static boolean isMusicWithinLimit(ShortVideoContext shortVideoContext) {
        if (!MusicLoopHelper.isLoopMode2()) return false;
        // Any failed condition returns false at once. true is reached only when every check
        // passes.
        if (!MusicLoopHelper.shouldLoopMusic(shortVideoContext.creativeModel.musicBuzModel)) return false;
        int currentShootMode = shortVideoContext.shootMode;
        // These two shoot modes never qualify, whatever the music.
        if (currentShootMode == 16 || currentShootMode == 29) return false;
        AVMusic avMusic = MusicBeanUtilKt.extractAVMusic(shortVideoContext.creativeModel.musicBuzModel);
        if (avMusic == null) return false;
        long musicLengthMilliSeconds = MusicLengthResolver.resolveLength(avMusic);
        // Unlimited music skips the length limit. For example, with a maximum of 60000 and a track
        // of 90000, limited music returns false, while an equal length of 60000 still passes.
        if (!avMusic.isUnlimitedMusic() && MusicLoopHelper.getMaxDuration() < musicLengthMilliSeconds) return false;
        return true;
    }
}
