/*
 * Works out music durations for playback and keeps a static, insertion-ordered cache of durations
 * by string key, which DraftMusicSync writes to.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.LinkedHashMap;
import java.util.Map;

import service.AccountService;

public final class MusicDurationUtils {
    public static final Map<String, Integer> durationCache = new LinkedHashMap<>();

    public static final long resolveDuration(
            final AVMusic music,
            final String musicPath
    ) {
        // A positive presenter duration wins. Otherwise the music service reads the length of the
        // file at musicPath. The result is capped by the trimmed duration only when ReuseFeature
        // is on and the music needs reuse.
        long duration = music.getPresenterDuration() > 0
                ? music.getPresenterDuration()
                : AccountService.musicService.getMusicDuration(musicPath);

        return (ReuseFeature.isEnabled() && music.isNeedReuse())
                ? Math.min(duration, (long) music.getTrimmedMusicDuration())
                : duration;
    }

    /**
     * Uses the same presenter-first rule but falls back to the music's own duration. A positive
     * end-from-cut caps the result by both the trimmed duration and the cut span: start 2000, end
     * 12000 and trimmed 15000 give the smaller of the duration and 10000.
     */
    public static long resolveCutDuration(final AVMusic music) {
        long duration = music.getPresenterDuration() > 0
                ? music.getPresenterDuration()
                : music.getDuration();

        if (music.getMusicEndFromCut() > 0) {
            return Math.min(
                duration,
                Math.min(
                    (long) music.getTrimmedMusicDuration(),
                    (long) (music.getMusicEndFromCut() - music.getMusicStartFromCut())
                )
            );
        }

        // With no cut, a music that needs reuse is capped by its trimmed duration, and no
        // ReuseFeature check is made here.
        return (music.isNeedReuse())
                ? Math.min(duration, (long) music.getTrimmedMusicDuration())
                : duration;
    }
}
