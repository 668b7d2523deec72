/*
 * Reports whether a music model has a usable source: a non-empty local musicPath, or else a
 * non-empty play URL URI. A null model gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;

public final class MusicValidity {
    public static boolean hasMusicSource(MusicBuzModel musicBuzModel) {
        String str = null;
        String str2 = musicBuzModel != null ? musicBuzModel.musicPath : null;
        if (musicBuzModel != null) {
            MusicObject music = musicBuzModel.music;
            if (music != null) {
                UrlModel playUrl = music.playUrl;
                if (playUrl != null) {
                    str = playUrl.getUri();
                }
            }
        }
        // Example: an empty musicPath with a non-empty play URI still returns true, and both
        // missing returns false.
        if (str2 != null && str2.length() != 0) {
            return true;
        }
        return (str == null || str.length() == 0) ? false : true;
    }
}
