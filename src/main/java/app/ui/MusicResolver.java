/*
 * Decides whether a music model's bound challenge still has to be looked up. The callback runs at
 * once when the model has no music id, no bind challenge id, or a bind challenge id of "0". It
 * also runs at once when the model's Music already carries a challenge, and that Music is first
 * cached under the music id. Otherwise a CheckMusicBindChallengeTask is launched in a scope on the
 * IO dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MusicResolver {

    public static void resolveMusic(MusicModel music, MusicChallengeCallback callback) {
        String musicId = music.getMusicId();
        if (musicId == null || musicId.length() == 0) {
            callback.onMusicBound(music);
            return;
        }
        String bindChallengeId = music.getBindChallengeId();
        if (bindChallengeId == null || bindChallengeId.length() == 0) {
            callback.onMusicBound(music);
            return;
        }
        String bindChallengeId2 = music.getBindChallengeId();
        if (bindChallengeId2 != null && bindChallengeId2.equals("0")) {
            callback.onMusicBound(music);
            return;
        }
        if (music.getMusic() != null) {
            Music musicItem = music.getMusic();
            if (musicItem != null && musicItem.getChallenge() != null) {
                MusicResolver.cache.put(music.getMusicId(), music.getMusic());
                callback.onMusicBound(music);
                return;
            }
        }
        BuildersKt.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new CheckMusicBindChallengeTask(callback, music, null), 3);
    }

    public static final Map<String, Music> cache = new LinkedHashMap<>();
}
