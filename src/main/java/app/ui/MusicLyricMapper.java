package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class MusicLyricMapper<T, R> implements ResultMapper4 {
    public final List<String> ids;
    public final List<String> allIds;
    public final Map<String, Boolean> cache;
    public final LyricCopyrightPresenter reporter;

    public MusicLyricMapper(List<String> ids,
                     List<String> allIds,
                     Map<String, Boolean> cache,
                     LyricCopyrightPresenter reporter) {
        this.ids = ids;
        this.allIds = allIds;
        this.cache = cache;
        this.reporter = reporter;
    }

    @Override
    public final Object apply(Object o) {
        List musics = ((MusicList) o).musicList;
        if (musics == null) {
            musics = EmptyList2.INSTANCE;
        }
        // A response shorter than the requested ids is treated as incomplete and fails the whole
        // batch.
        if (musics.size() < ids.size()) {
            return new MusicError(allIds);
        }
        Map<String, Boolean> current = new HashMap<String, Boolean>(musics.size());
        for (Music music : (List<Music>) musics) {
            String id = music.getIdStr();
            // When getIdStr is null or StringsKt.LJJJ holds for it, the numeric id is used
            // instead. If LJJJ still holds for that, the batch fails.
            if (id == null || StringsKt.LJJJ(id)) {
                id = String.valueOf(music.getId());
            }
            if (StringsKt.LJJJ(id)) {
                return new MusicError(allIds);
            }
            boolean hasCopyright = music.hasLyricSceneCopyRight();
            current.put(id, hasCopyright);
            // The presenter is updated per item before later checks, so statuses already pushed
            // remain even if a MusicError is returned.
            reporter.setCopyrightStatus(id, hasCopyright);
        }
        List<String> denied = new ArrayList<>();
        for (String id : allIds) {
            Boolean hasCopyright = cache.get(id);
            // The cache wins over the response. For example, with allIds [a, b], cache {a: true}
            // and response b false, the result is MusicDenied([b]). An id found in neither source
            // yields MusicError.
            if (hasCopyright == null) {
                hasCopyright = current.get(id);
                if (hasCopyright == null) {
                    return new MusicError(allIds);
                }
            }
            if (!hasCopyright) {
                denied.add(id);
            }
        }
        return denied.isEmpty() ? new MusicAllowed(allIds) : new MusicDenied(denied);
    }
}
