/*
 * Converts an AVMusic to a MusicModel by delegating to MusicModelConverter.convert.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class AVMusicConverter {
    public static final MusicModel toMusicModel(AVMusic av) {
        return MusicModelConverter.convert(av);
    }
}
