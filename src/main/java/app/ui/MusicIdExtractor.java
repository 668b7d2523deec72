/*
 * Maps a music list to the id of its first MusicModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

/**
 * 取列表中第一首音乐的 ID
 */
public final class MusicIdExtractor<T, R> implements ResultMapper {
    public static final MusicIdExtractor instance = new MusicIdExtractor<>();

    @Override
    public final Object apply(Object list) {
        String musicId;
        MusicModel musicModelFirstOrNull = (MusicModel) ListUtils.firstOrNull((List) list);
        if (musicModelFirstOrNull != null && (musicId = musicModelFirstOrNull.getMusicId()) != null) {
            return musicId;
        }
        // An empty list and a first model with a null id both end here, with the same message.
        throw new RuntimeException("music is null");
    }
}
