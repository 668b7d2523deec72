/*
 * Maps a MusicList to its musicList. A null list becomes EmptyList2.INSTANCE, so downstream
 * mappers never receive null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicList;

import java.util.List;

public final class MusicListExtractor<T, R> implements ResultMapper4 {
    public static final MusicListExtractor INSTANCE = new MusicListExtractor<>();

    @Override
    public final Object apply(Object o) {
        List<Music> musicList2 = ((MusicList) o).musicList;
        Object result;
        if (musicList2 == null) {
            result = EmptyList2.INSTANCE;
        } else {
            result = musicList2;
        }
        return result;
    }
}
