/*
 * Decides whether a music and its extension tracks are available as local files.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

public final class LocalMusicUtils {

    public static boolean isLocalMusic(AVMusic music) {
        if (music == null) return false;
        // A main track without a local path gives false before any extension is looked at.
        if (!MusicFilePathResolver.hasLocalPath(music)) return false;

        List<AVMusic> extendList = music.getExtendMusicList();
        if (extendList != null) {
            // only the first extension without a local file decides the result
            for (AVMusic extendMusic : extendList) {
                if (!MusicFilePathResolver.hasLocalPath(extendMusic)) {
                    // A null extension without a local path ends the scan with true, so extensions
                    // after it are never checked.
                    if (extendMusic != null) {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }
}
